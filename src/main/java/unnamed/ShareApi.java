package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server's share records: a page's share into the circle is reported with its counts. */
public interface ShareApi {

    static ShareApi getInstance() {
        return RetrofitFactory.getInstance(0).create(ApiHost.getApiHost() + "/", ShareApi.class);
    }

    @FormUrlEncoded
    @POST("/android/v3/share/report")
    Observable<BaseRsp<Boolean>> reportShare(@FieldMap Map<String, String> params);
}
