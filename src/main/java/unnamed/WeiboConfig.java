package unnamed;

import com.sina.weibo.sdk.share.WbShareCallback;

/** The app's Weibo key and the callback of the Weibo share in progress, which WeiboShareActivity reports to. */
public final class WeiboConfig {

    /** The app's Weibo key. */
    public static String appKey;

    private static WbShareCallback callback;

    public static String getAppKey() {
        return appKey;
    }

    public static void setCallback(WbShareCallback shareCallback) {
        callback = shareCallback;
    }

    /** The pending callback; clear: it is taken, so a later share never gets this outcome. */
    public static WbShareCallback getCallback(boolean clear) {
        WbShareCallback result = callback;
        if (clear) {
            callback = null;
        }
        return result;
    }
}
