/*
 * Supplies three literal-path activity routes, all at priority Integer.MAX_VALUE. routeList builds
 * a new list of new RouteMeta objects on each call.
 */
package com.vallenix.android.router.route;

import com.example.sleepchart.MainActivity;
import com.vallenix.android.health.device.module.home.HomeActivity;
import com.vallenix.android.health.device.module.welcome.WelcomeActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__app implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        // None of these paths has a placeholder, so each regex equals its path and
        // extractPathParams yields an empty map.
        array.add(new RouteMeta("/sleep/test", Integer.MAX_VALUE, MainActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/welcome", Integer.MAX_VALUE, WelcomeActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/home", Integer.MAX_VALUE, HomeActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
