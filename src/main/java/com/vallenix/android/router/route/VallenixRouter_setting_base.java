/*
 * Supplies three literal-path activity routes for settings screens, each at priority
 * Integer.MAX_VALUE, built into a new list on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_setting_base implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        // This path starts with /settings while the next two use /setting. Matching is exact to
        // the character and case, so /setting/welcomeAudio needs the capital A.
        array.add(new RouteMeta("/settings/recommend/switch", Integer.MAX_VALUE, RecommendSwitchActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/setting/welcomeAudio", Integer.MAX_VALUE, WelcomeAudioSettingActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/setting/permission", Integer.MAX_VALUE, PermissionManageActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
