package unnamed;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.WeiboShareActivity;

/**
 * The channels ShareHelper names no action for; of the panel's channels that is Weibo (4): shares through
 * WeiboShareActivity, which hands the Weibo SDK's outcome back through WeiboConfig.
 */
public class DefaultShareAction extends ShareAction {

    public DefaultShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        WeiboConfig.setCallback(new WbShareCallback() {
            @Override
            public void onComplete() {
                listener.onShareSucceeded(shareInfo, null);
            }

            @Override
            public void onError(UiError error) {
                listener.onShareFailed(shareInfo,
                        new IllegalStateException(error == null ? "no share info" : error.errorMessage));
            }

            @Override
            public void onCancel() {
                listener.onShareCancelled(shareInfo);
            }
        });
        // The host registers the SDK on its first start and shares right away only with this set.
        WeiboShareActivity.pendingShare = true;
        startHost(activity, WeiboShareActivity.class, shareInfo);
    }
}
