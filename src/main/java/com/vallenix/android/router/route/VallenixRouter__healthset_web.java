/*
 * Registers the single activity route /browser at priority Integer.MAX_VALUE, in a new list on
 * each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.web.WebBrowseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__healthset_web implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/browser", Integer.MAX_VALUE, WebBrowseActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
