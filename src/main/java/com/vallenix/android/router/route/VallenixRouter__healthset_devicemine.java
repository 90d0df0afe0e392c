/*
 * Lists four literal-path activity routes for privacy, account and about screens, all at priority
 * Integer.MAX_VALUE, built into a new list on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.health.device.mine.AboutActivity;
import com.vallenix.android.health.device.mine.DestroyAccountActivity;
import com.vallenix.android.health.device.mine.RevokePrivacyActivity;
import com.vallenix.android.health.device.mine.SettingPrivacyActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.LegacyRouteProvider;

public class VallenixRouter__healthset_devicemine implements LegacyRouteProvider {

    @Override
    public List<RouteMeta> routeList() {

        List<RouteMeta> array = new ArrayList<>();
        array.add(new RouteMeta("/setting/privacy", Integer.MAX_VALUE, SettingPrivacyActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/account/destroy", Integer.MAX_VALUE, DestroyAccountActivity.class, RouteMeta.Type.ACTIVITY));
        // /setting/privacy/revoke and /setting/privacy do not match each other. Matching needs the
        // whole path to equal the literal regex, so both entries are needed.
        array.add(new RouteMeta("/setting/privacy/revoke", Integer.MAX_VALUE, RevokePrivacyActivity.class, RouteMeta.Type.ACTIVITY));
        array.add(new RouteMeta("/setting/about", Integer.MAX_VALUE, AboutActivity.class, RouteMeta.Type.ACTIVITY));

        return array;
    }

}
