package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the QQ open SDK's entry point (the SDK is not served). There is no QQ on this machine: a
 * share reports QQ missing as an error, and an activity result carries no QQ answer.
 */
public class TencentApi {
    public final String appId;
    public final Context context;
    public final String authority;

    public TencentApi(String appId, Context context, String authority) {
        this.appId = appId;
        this.context = context;
        this.authority = authority;
    }

    public static void enableLog(boolean enabled) {
    }

    public static TencentApi create(String appId, Context context, String authority) {
        return new TencentApi(appId, context, authority);
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data, TencentListener listener) {
        return false;
    }

    public void shareToQq(Activity activity, Bundle params, TencentListener listener) {
        listener.onError("QQ is not installed");
    }
}
