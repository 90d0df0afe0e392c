/*
 * Supplies two literal-path routes under /kefu, one of them an activity and one a routing target,
 * at priority Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.kefu.KefuRouter;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_kefu implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/kefu/web", Integer.MAX_VALUE, KefuWebActivity.class, RouteMeta.Type.ACTIVITY));
        // This is the file's only Type.ROUTING entry. Because type takes part in equals and
        // hashCode, it differs from an ACTIVITY route with the same path.
        array.add(new RouteMeta("/kefu/chat", Integer.MAX_VALUE, KefuRouter.class, RouteMeta.Type.ROUTING));

        return array;
    }

}
