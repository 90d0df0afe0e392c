/*
 * Shares to QQ by registering a listener with ShareCallbacks and then starting
 * TencentShareActivity, which passes the QQ SDK's outcome back through that listener. Completion,
 * error and cancel each go to the matching ShareListener call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.TencentShareActivity;

/** Shares to QQ through TencentShareActivity, which hands the QQ SDK's outcome back through ShareCallbacks. */
public class QqShareAction extends ShareAction {

    public QqShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // Checks the QQ app's package name.
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        // The listener is set before the host starts, so it is already in place when the host
        // hands back the result.
        ShareCallbacks.setListener(new TencentListener() {
            @Override
            public void onComplete(QqResponse response) {
                listener.onShareSucceeded(shareInfo, response);
            }

            @Override
            public void onError(Object error) {
                // The error can be any object and only its string form is kept, so a null error
                // gives the message "null".
                listener.onShareFailed(shareInfo, new IllegalStateException(String.valueOf(error)));
            }

            @Override
            public void onCancel() {
                listener.onShareCancelled(shareInfo);
            }

            // Warnings are dropped, and the ShareListener is not told about them.
            @Override
            public void onWarning(int code) {
            }
        });
        startHost(activity, TencentShareActivity.class, shareInfo);
    }
}
