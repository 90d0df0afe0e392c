/*
 * Decides whether the current user is inside a remotely configured gray rollout: the flag names a
 * filter in the "grayFilters" map read from RemoteConfig, and the user's bucket and app version
 * code are checked against it.
 */
package com.vallenix.android.business.common;

import com.blankj.utilcode.util.AppUtils;

import java.util.Map;

import unnamed.IdentityCodeProvider;

public abstract class GrayConfig {
    public static boolean isInGray(String flag) {
        return isGray(flag);
    }

    public static boolean isGray(String flag) {
        final RemoteConfig.GrayFilter filter = getGrayFilter(flag);
        if (filter == null) {
            return false;
        }
        // Bucket is the user id modulo 10000, e.g. id 1234567 gives 4567; a missing map or filter
        // means not in gray.
        final int id = (int) (IdentityCodeProvider.getInstance().getUserId() % 10000);
        return filter.include(id, AppUtils.getAppVersionCode());
    }

    public static RemoteConfig.GrayFilter getGrayFilter(String flag) {
        final Map<String, RemoteConfig.GrayFilter> grayFilters =
                (Map<String, RemoteConfig.GrayFilter>) RemoteConfig.INSTANCE.getValue("grayFilters", Map.class);
        if (grayFilters == null) {
            return null;
        }
        return grayFilters.get(flag);
    }
}
