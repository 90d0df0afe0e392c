/*
 * A share action that needs no installed app and sends no content: it routes to the report page
 * built from bizType and passes bizId as a parameter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.module.share.ShareInfo;

/** The panel's report entry (100): opens the report page /complain/{bizType} for the shared item, tagged bizId. */
public class TaggedShareAction extends ShareAction {
    public final long bizType;
    public final String bizId;

    public TaggedShareAction(ShareParams shareParams, long bizType, String bizId) {
        super(shareParams);
        this.bizType = bizType;
        this.bizId = bizId;
    }

    @Override
    public boolean isAppInstalled(Context context) {
        // Always true, so execute never reports a missing app for this entry.
        return true;
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        // Neither shareInfo nor listener is used, and no outcome is reported. For example, bizType
        // 3 and bizId "a1" open /complain/3 with bizId=a1.
        Router.getInstance().openPage(activity, new RouteRequest.Builder()
                .uri("/complain/" + bizType)
                .param("bizId", bizId)
                .build());
    }
}
