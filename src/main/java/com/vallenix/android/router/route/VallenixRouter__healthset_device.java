/*
 * Provides two literal-path activity routes under /health/device, both at priority
 * Integer.MAX_VALUE, in a new list on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.health.device.connect.AddDeviceActivity;
import com.vallenix.android.health.device.data.DeviceDataActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__healthset_device implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        // A literal path matches only exactly, so /health/device/connect/x does not match this
        // route.
        array.add(new RouteMeta("/health/device/connect", Integer.MAX_VALUE, AddDeviceActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/health/device/data", Integer.MAX_VALUE, DeviceDataActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
