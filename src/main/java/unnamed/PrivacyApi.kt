package unnamed

import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's privacy consent on the server (user/privacy/agree): agreeing, or revoking it
 * (agree=false, which also ends a logged-in session there).
 */
interface PrivacyApi {
    @POST("privacy/agree")
    fun setAgreed(@Query("agree") agree: Boolean): Observable<BaseRsp<Boolean>>

    companion object {
        @JvmStatic
        fun getInstance(): PrivacyApi =
            RetrofitFactory.getInstance(0).create("${ApiHost.getApiHost()}/user/", PrivacyApi::class.java)
    }
}
