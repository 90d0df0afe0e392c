package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** A user's study material (a document) on the API host: the url to download it from. */
public interface StudyMaterialApi {
    static StudyMaterialApi getInstance() {
        return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", StudyMaterialApi.class);
    }

    @GET("/android/jingpinban/material/url")
    Observable<BaseRsp<String>> fetchMaterialUrl(@Query("userStudyMaterialId") String userStudyMaterialId);
}
