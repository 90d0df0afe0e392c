/*
 * Declares the Retrofit endpoint that uploads one answer sheet photo as multipart data and returns
 * an RxJava Observable of the wrapped recognition result.
 */
package com.vallenix.android.module.ocr.answersheet;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.ApiHost;
import unnamed.RetrofitFactory;

public interface AlgoApi {

    /**
     * Builds a new Retrofit instance on every call. It is derived from factory instance 0, keeps
     * that instance's client, adds the RxJava2 adapter and uses the API host plus a trailing slash
     * as the base URL.
     */
    static AlgoApi get() {
        return RetrofitFactory.getInstance(0).retrofit().newBuilder()
                .client(RetrofitFactory.getInstance(0).client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiHost.getApiHost() + "/")
                .build().create(AlgoApi.class);
    }

    @POST("/android/answer_sheet_ocr")
    @Multipart
    Observable<BaseRsp<OcrResult>> uploadImage(@Part MultipartBody.Part part);

    class OcrResult extends BaseData {
        public boolean success;
        public Map<String, int[]> answers;
        public String message;
    }
}
