/*
 * Supplies four literal-path activity routes under /login, each at priority Integer.MAX_VALUE,
 * returned in a new list every time routeList runs.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.ralmedor.android.health.login.activity.LoginCodeActivity;
import com.ralmedor.android.health.login.activity.LoginPasswordActivity;
import com.ralmedor.android.health.login.activity.LoginQuickActivity;
import com.ralmedor.android.health.login.activity.LoginSelectActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__healthset_login implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/login/password", Integer.MAX_VALUE, LoginPasswordActivity.class, RouteMeta.Type.ACTIVITY));
        // Path and target name differ here: /login/router leads to LoginQuickActivity. Only the
        // path string takes part in matching.
        array.add(new RouteMeta("/login/router", Integer.MAX_VALUE, LoginQuickActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/login/select", Integer.MAX_VALUE, LoginSelectActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/login/code", Integer.MAX_VALUE, LoginCodeActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
