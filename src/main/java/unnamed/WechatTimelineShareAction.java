/*
 * Builds and sends the same message as WechatShareAction, but posts it to the timeline scene
 * instead of a chat.
 */
package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** Shares to WeChat moments. */
public class WechatTimelineShareAction extends WechatShareAction {

    public WechatTimelineShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    @Override
    public int getScene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
