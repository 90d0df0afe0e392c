/*
 * A Retrofit service that reads and writes the user's recommendation switches, both on one path.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.recommend.RecommendConfig;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The user's personalised-recommendation switches on the API host. */
public interface RecommendApi {
    /**
     * Each call builds a new service on the API host through RetrofitFactory's shared client.
     */
    static RecommendApi getInstance() {
        return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", RecommendApi.class);
    }

    @GET("/android/v3/user/recommend/config")
    Observable<BaseRsp<RecommendConfig>> getConfig();

    /**
     * The whole config is sent as the request body through the service's converter.
     */
    @POST("/android/v3/user/recommend/config")
    Observable<BaseRsp<Boolean>> updateConfig(@Body RecommendConfig config);
}
