/*
 * Starts an ACTION_SEND intent limited to PACKAGE. A local image goes as a stream with read
 * permission; otherwise the text, or the title, goes with the jump url appended. Success is
 * reported as soon as the activity is started, because this code receives no answer from the
 * target app.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.module.share.ShareInfo;

/** Hands the share to the Xiaohongshu app through the system's send intent: its image, else its text and link. */
public class XiaohongshuShareAction extends ShareAction {

    public static final String PACKAGE = "com.xingin.xhs";

    public XiaohongshuShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return isPackageInstalled(context, PACKAGE);
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE);
        // An image url beginning with "http" is remote, so it skips the image branch and is shared
        // as text.
        if (!TextUtils.isEmpty(shareInfo.getImageUrl()) && !shareInfo.getImageUrl().startsWith("http")) {
            intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(shareInfo.getImageUrl())));
        } else {
            String text = TextUtils.isEmpty(shareInfo.getText()) ? shareInfo.getTitle() : shareInfo.getText();
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    TextUtils.isEmpty(shareInfo.getJumpUrl()) ? text : text + " " + shareInfo.getJumpUrl());
        }
        activity.startActivity(intent);
        listener.onShareSucceeded(shareInfo, null);
    }
}
