/*
 * Declares the Retrofit endpoints for fetching complaint tags, requesting image upload URLs and
 * posting a report, each scoped by biz_type. Every create call builds a client against the current
 * API host. All parameters go as query strings, including the JSON payload on the POST.
 */
package com.vallenix.android.module.share.complain;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiHost;
import unnamed.RetrofitFactory;

public interface ComplainApi {
    static ComplainApi create() {
        return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", ComplainApi.class);
    }

    @POST("/android/v3/spam/report")
    Observable<BaseRsp<Boolean>> reportSpam(@Query("biz_type") long bizType,
                                            @Query("biz_id") String bizId,
                                            @Query("tags") String tags,
                                            @Query("payload") String payload);

    @GET("/android/v3/spam/tags")
    Observable<BaseRsp<List<String>>> getTags(@Query("biz_type") long bizType);

    @GET("/android/v3/spam/image_upload_urls")
    Observable<BaseRsp<List<OssUploader>>> getUploadUrls(@Query("upload_count") int count,
                                                         @Query("biz_type") long bizType);

    /**
     * One upload slot: the URL the image bytes are PUT to, and the resource id reported once that
     * upload succeeds.
     */
    class OssUploader extends BaseData {
        public String resourceUploadUrl;
        public String resourceId;
    }
}
