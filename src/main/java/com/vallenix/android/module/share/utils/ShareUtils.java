/*
 * Gives the coarse platform label for a share-type code, where codes 2 and 3 share one label and 0
 * and 1 share another. It also declares two BaseData payloads: a request body made of a type plus
 * named long parameters, and a token carrying a shared id.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public abstract class ShareUtils {

    public static String getShareTypeName(int shareType) {
        // Default label, kept for code 5, code 100 and any unknown code.
        String shareTypeName = "应用";
        switch (shareType) {
            case 4:
                shareTypeName = "微博";
                break;
            case 2:
            case 3:
                shareTypeName = "QQ";
                break;
            case 0:
            case 1:
                shareTypeName = "微信";
                break;
            case 6:
                shareTypeName = "小红书";
                break;
        }
        return shareTypeName;
    }

    public static class RequestBody extends BaseData {
        private final int type;
        private final Map<String, Long> param = new HashMap<>();

        public RequestBody(int type) {
            this.type = type;
        }

        /**
         * Returns this for chaining; adding a key a second time overwrites the earlier value.
         */
        public RequestBody add(String key, long value) {
            param.put(key, value);
            return this;
        }
    }

    public static class ShareToken extends BaseData {
        @Getter
        private String sharedId;
    }
}
