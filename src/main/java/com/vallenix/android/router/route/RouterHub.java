/*
 * Builds one combined route table by loading a fixed list of per-module provider classes by name
 * at runtime and joining whatever each returns. routeList drives the whole flow: it calls
 * parseRouteList once per class name, in source order, and appends each result to a new list. A
 * class that cannot be loaded, instantiated or cast adds nothing and is only logged, so routes
 * from the classes that do load are still returned. No state is kept between calls, so every call
 * repeats all the reflection.
 */
package com.vallenix.android.router.route;

import android.util.Log;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LegacyRouteProvider;
import unnamed.RouteProvider;

/**
 * Holds no fields, so instances are interchangeable, and two calls to routeList build two
 * independent lists.
 */
public class RouterHub implements RouteProvider {

    /**
     * Resolves one provider class by its fully qualified name and returns that provider's routes,
     * or an empty list when any step throws an Exception.
     */
    private List<RouteMeta> parseRouteList(String className) {
        try {
            // Class.forName loads and initialises the class, newInstance needs an accessible
            // no-argument constructor, and the cast requires the class to implement
            // LegacyRouteProvider; a failure at any of these steps lands in the catch below.
            LegacyRouteProvider provider = (LegacyRouteProvider) Class.forName(className).newInstance();
            return provider.routeList();
        } catch (Exception e) {
            // The same "not found" text is logged for every caught failure, and the exception
            // itself is not logged, so a class that exists but cannot be built or cast logs the
            // same line as an absent one.
            Log.d("Router", className + " not found");
            // The immutable empty list is enough here because the caller only reads it through
            // addAll.
            return Collections.emptyList();
        }
    }

    @Override
    public List<RouteMeta> routeList() {
        // A fresh list per call, so a caller may change the returned list without affecting later
        // calls.
        List<RouteMeta> res = new ArrayList<>();
        // Entries are appended in exactly this call order and duplicates are not merged; for
        // example, if only this class and the third one load, with 2 and 3 routes, res ends with 5
        // entries, these 2 first and then those 3.
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_util"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_lib"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_kefu"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_ui"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_logcatcher"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_rateapp"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ui"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_bugly"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_kefu"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_upgrade"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_ocr"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_app"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly_pro"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_upgrade"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_setting_base"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_module"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_paging"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly_free"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pro"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset_login"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset_device"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_ocr"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_push"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_devicemine"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_scan"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_util"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_rxpermission"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_testutil"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_service"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_paging"));
        // Class names are plain string literals, so renaming or moving a provider class without
        // updating its string here drops its routes at runtime instead of failing to compile.
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__app"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_device"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_logcatcher"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_downloader"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset_web"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_common"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_scan"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset_devicemine"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_downloader"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_login"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_setting_setting_base"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_tools"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_network"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module_share"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_network"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_bugly"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_testutil"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__module"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_common"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_web"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_unicommon"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business_push"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_share"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_free"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_fenbiui"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_rateapp"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__business"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_rxpermission"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_unicommon"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__lib_pickimage"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_business"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset_common"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_pickimage"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__tools"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter__healthset"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_service"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_healthset"));
        res.addAll(parseRouteList("com.vallenix.android.router.route.VallenixRouter_fenbiui"));
        // res is never null; it is empty when none of the named classes yields routes.
        return res;
    }

}
