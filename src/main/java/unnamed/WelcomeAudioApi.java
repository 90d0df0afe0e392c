/*
 * A Retrofit interface for the welcome-audio endpoints, each returning an RxJava Observable of
 * BaseRsp. The audio groups and the selection report are keyed by an activity id. The report sends
 * both the previous and the new audio id.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.welcome.WelcomeAudioConfig;
import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The welcome-audio activity on the API host: its config, its audios by subject, and the user's choice. */
public interface WelcomeAudioApi {
    static WelcomeAudioApi getInstance() {
        // Each call builds a new client. The paths below begin with "/", so Retrofit resolves them
        // from the host root whatever path the base url carries.
        return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", WelcomeAudioApi.class);
    }

    @GET("/android/v3/welcome/audio/config")
    Observable<BaseRsp<WelcomeAudioConfig>> getConfig();

    @GET("/android/v3/welcome/audio/groups")
    Observable<BaseRsp<List<WelcomeAudioGroup>>> getAudioGroups(@Query("activityId") long activityId);

    /**
     * Although this is a POST, the three ids go as query parameters and the request has no body.
     */
    @POST("/android/v3/welcome/audio/selection")
    Observable<BaseRsp<Boolean>> reportSelection(@Query("activityId") long activityId,
                                                 @Query("lastAudioId") long lastAudioId,
                                                 @Query("audioId") long audioId);
}
