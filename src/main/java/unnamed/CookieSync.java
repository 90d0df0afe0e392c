package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.vallenix.android.network.cookie.PersistentCookieStore;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Gives the WebView the API client's cookies for the app's host (the login session), so its pages see the same user. */
public final class CookieSync {
    private CookieSync() {
    }

    public static void sync(Context context) {
        HttpUrl host = HttpUrl.parse(ApiHost.getApiHost() + "/");
        if (host == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : PersistentCookieStore.getInstance().loadForRequest(host)) {
            cookieManager.setCookie(host.toString(), cookie.toString());
        }
        cookieManager.flush();
    }
}
