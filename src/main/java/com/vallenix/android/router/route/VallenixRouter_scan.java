/*
 * Provides two literal-path activity routes under /scan, returned in a new list on each routeList
 * call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.scan.scan.QRCodeScanActivity;
import com.vallenix.android.module.scan.scan.ScanHelpActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter_scan implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/scan/help", Integer.MAX_VALUE, ScanHelpActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the other routes in these lists, /scan has priority 2. Being literal, it does not
        // match /scan/help, which has its own entry.
        array.add(new RouteMeta("/scan", 2, QRCodeScanActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
