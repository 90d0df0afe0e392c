/*
 * Registers one templated activity route at priority Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_share implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        // This compiles to /complain/([a-zA-Z0-9_-]+). /complain/post_1 yields bizType=post_1,
        // while /complain/a/b does not match.
        array.add(new RouteMeta("/complain/{bizType}", Integer.MAX_VALUE, ComplainActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
