/*
 * Builds a share listener whose success, failure and cancel callbacks log the outcome under the
 * "share" tag, with the shared jump url as a field. The other callbacks come from
 * ForwardingShareListener, which is constructed here with null.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

import java.util.Collections;

/** The app-wide share listener that every share's own listener forwards to: it logs each share's outcome. */
public final class ShareProviders {

    /**
     * Each call returns a new listener object; nothing is cached between calls.
     */
    public static ShareAction.ShareListener get() {
        return new ForwardingShareListener(null) {
            @Override
            public void onShareSucceeded(ShareInfo shareInfo, Object result) {
                log("succeeded", shareInfo);
            }

            @Override
            public void onShareFailed(ShareInfo shareInfo, Throwable error) {
                // The error's toString is joined into the text, e.g. "failed: java.io.IOException:
                // timeout".
                log("failed: " + error, shareInfo);
            }

            @Override
            public void onShareCancelled(ShareInfo shareInfo) {
                log("cancelled", shareInfo);
            }
        };
    }

    static void log(String outcome, ShareInfo shareInfo) {
        // A null ShareInfo logs an empty url. A non-null one whose jump url is null logs the word
        // "null", because String.valueOf turns a null reference into that text.
        LogHolder.log("share", Collections.singletonMap("url", shareInfo == null ? "" : String.valueOf(shareInfo.getJumpUrl())),
                "share " + outcome);
    }
}
