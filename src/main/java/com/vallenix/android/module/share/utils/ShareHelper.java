/*
 * Maps integer share-type codes to display names and drawable icons, and turns a code plus
 * parameters into the matching ShareAction. The two maps use the same keys (0 to 6 and 100), so
 * any code that has a name also has an icon. createShareParams builds the parameter object the web
 * share dialog asks for per chosen type, exposing only the given ShareInfo.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.module.share.ShareInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseShareParams;
import unnamed.DefaultShareAction;
import unnamed.DrawableResourceIds;
import unnamed.VallenixShareAction;
import unnamed.QqShareAction;
import unnamed.QzoneShareAction;
import unnamed.ShareAction;
import unnamed.TaggedShareAction;
import unnamed.WechatShareAction;
import unnamed.WechatTimelineShareAction;
import unnamed.XiaohongshuShareAction;

public abstract class ShareHelper {
    /**
     * Declared as a raw Map, so get returns Object and callers must cast to read the String name.
     */
    public static final Map shareTypeNames = new HashMap<Integer, String>() {{
        put(2, "QQ");
        put(0, "朋友圈");
        put(1, "微信");
        put(3, "QQ空间");
        put(4, "新浪微博");

        put(5, "圈子");
        put(6, "小红书");

        put(100, "举报");
    }};

    /**
     * Values are drawable resource ids, keyed by the same codes as shareTypeNames.
     */
    public static final Map shareTypeLabels = new HashMap<Integer, Integer>() {{
        put(2, DrawableResourceIds.share_qq);
        put(0, DrawableResourceIds.share_wechat_timeline);
        put(1, DrawableResourceIds.share_wechat);
        put(3, DrawableResourceIds.share_qzone);
        put(4, DrawableResourceIds.share_weibo);

        put(5, DrawableResourceIds.share_vallenix);
        put(6, DrawableResourceIds.share_xiaohongshu);

        put(100, DrawableResourceIds.share_complain);
    }};

    /**
     * Code 4 has no case of its own, so it and any unlisted code fall through to
     * DefaultShareAction.
     */
    public static ShareAction createShareAction(int shareType, ShareAction.ShareParams shareParams) {
        switch (shareType) {
            case 0:
                return new WechatTimelineShareAction(shareParams);
            case 1:
                return new WechatShareAction(shareParams);
            case 3:
                return new QzoneShareAction(shareParams);
            case 2:
                return new QqShareAction(shareParams);

            case 5:
                return new VallenixShareAction(shareParams);
            case 6:
                return new XiaohongshuShareAction(shareParams);

            case 100:
                // The tag is built from shareType, so here it is always "share_100"; -1L is passed
                // as the numeric argument.
                return new TaggedShareAction(shareParams, -1L, "share_" + shareType);
            default:
                return new DefaultShareAction(shareParams);
        }
    }

    public static ShareAction.ShareParams createShareParams(ShareInfo shareInfo, int shareType) {
        // Anonymous subclass that overrides only getShareInfo, returning the captured shareInfo.
        return new BaseShareParams() {
            @Override
            public ShareInfo getShareInfo() {
                return shareInfo;
            }
        };
    }
}
