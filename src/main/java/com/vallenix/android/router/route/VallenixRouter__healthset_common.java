/*
 * Registers one activity route, /wechat/miniapp, at priority Integer.MAX_VALUE, returned in a
 * freshly built one-element list on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.ralmedor.android.health.wechat.WechatMiniAppLauncher;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__healthset_common implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/wechat/miniapp", Integer.MAX_VALUE, WechatMiniAppLauncher.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
