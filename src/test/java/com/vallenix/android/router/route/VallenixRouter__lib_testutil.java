package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;
import unnamed.RouterTest;

/** Test route table, found by RouterHub under one of the module names it tries. */
public class VallenixRouter__lib_testutil implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/test/item/{itemId}", Integer.MAX_VALUE, RouterTest.PageActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/test/routing", Integer.MAX_VALUE, RouterTest.TestRouting.class, RouteMeta.Type.ROUTING));
        return array;
    }
}
