/*
 * Registers five literal-path activity routes that reach only two activity classes, all at
 * priority Integer.MAX_VALUE, in a new list on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_pickimage implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/image/pick", Integer.MAX_VALUE, PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        // /image/pick and this path both lead to PickImagesActivity, and the next three paths all
        // lead to ViewImagesActivity. Each path gets its own RouteMeta.
        array.add(new RouteMeta("/moment/images/pick", Integer.MAX_VALUE, PickImagesActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/image/view", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/view/image", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/moment/images/view", Integer.MAX_VALUE, ViewImagesActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
