package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.VallenixShareActivity;

/** Shares to the app's own circle through VallenixShareActivity, which reports to pendingListener. */
public class VallenixShareAction extends ShareAction {

    /** The listener of the circle share in progress. */
    public static ShareListener pendingListener;

    public VallenixShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return true;
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        pendingListener = listener;
        startHost(activity, VallenixShareActivity.class, shareInfo);
    }
}
