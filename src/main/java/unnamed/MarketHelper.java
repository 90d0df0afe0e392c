/*
 * Finds and opens app stores that can show this app's page. The static map links short store keys
 * to package names. getMarketApps asks the package manager which activities handle a market
 * details link for this app, adds one store found through its own web link, and keeps only
 * packages listed in the map. openMarket and launchMarketByName pick one of those results and pass
 * it to launchMarketApp, which starts that exact activity. If no activity is given, it opens a web
 * page through openUrl.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MarketHelper {
    /**
     * Filtering uses the map's values, and lookups by name use its keys. The map is public and
     * mutable, so changes to its entries change both.
     */
    public static final Map<String, String> marketPackages;

    static {
        Map<String, String> map = new HashMap<String, String>();
        marketPackages = map;
        map.put("huawei", "com.huawei.appmarket");
        marketPackages.put("xiao_mi", "com.xiaomi.market");
        marketPackages.put("oppo", "com.oppo.market");
        marketPackages.put("vivo", "com.bbk.appstore");
        marketPackages.put("tencent", "com.tencent.android.qqdownloader");
        marketPackages.put("sj360", "com.qihoo.appstore");
        marketPackages.put("baidu", "com.baidu.appsearch");
        marketPackages.put("wandoujia", "com.wandoujia.phoenix2");
        marketPackages.put("pp", "com.pp.assistant");
        marketPackages.put("samsung", "com.sec.android.app.samsungapps");
        marketPackages.put("meizu", "com.meizu.mstore");
        marketPackages.put("lenovo", "com.lenovo.leos.appstore");
        marketPackages.put("zte", "zte.com.market");
        marketPackages.put("cool", "com.coolapk.market");
        marketPackages.put("an_zhi", "cn.goapk.market");
        marketPackages.put("app_china", "com.yingyonghui.market");
    }

    public static List getMarketApps() {
        PackageManager pm = Utils.getApp().getPackageManager();
        String packageName = Utils.getApp().getPackageName();

        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Flags 0 adds no match filter. This list is later appended to and pruned in place, and
        // the same list object is returned.
        List<ResolveInfo> apps = pm.queryIntentActivities(marketIntent, 0);

        // Samsung's store does not answer market:// links, so it is queried with its own URL
        Intent samsungIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + packageName));

        String samsungMarket = marketPackages.get("samsung");

        // If the key has been removed from the map, the extra web-link query is skipped.
        if (samsungMarket != null) {
            List<ResolveInfo> apps2 = pm.queryIntentActivities(samsungIntent, 0);
            for (ResolveInfo ri : apps2) {
                // An http link can also resolve to other apps such as browsers, so only the
                // activity of the mapped store package is added. A store that answers both queries
                // can appear twice.
                if (samsungMarket.equals(ri.activityInfo.packageName)) {
                    apps.add(ri);
                }
            }
        }

        // Keep only the known app markets
        for (Iterator it = apps.iterator(); it.hasNext(); ) {
            ResolveInfo ri = (ResolveInfo) it.next();
            // An entry whose package is not one of the map's values is dropped, whatever handled
            // the link.
            if (!marketPackages.containsValue(ri.activityInfo.packageName)) {
                it.remove();
            }
        }
        return apps;
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets this start from a non-Activity context. With no app able to view the
            // URL, a short toast is shown instead of a crash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(StringResourceIds.tip_no_browser);
        }
    }

    public static void launchMarketApp(Context context, ResolveInfo app) {
        // An empty ResolveInfo, as openMarket passes when no store was found, has no activityInfo,
        // so a fixed web page for this package is opened.
        if (app.activityInfo == null) {
            openUrl(context, String.format("%s%s", "http://a.myapp.com/o/simple.jsp?pkgname=", context.getPackageName()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Each store gets the same link form that was used to find it: the web link for the one
        // store queried that way, and a market details link for every other store.
        intent.setData(Uri.parse(String.format("%s%s", app.activityInfo.packageName.equals("com.sec.android.app.samsungapps") ? "http://apps.samsung.com/appquery/appDetail.as?appId=" : "market://details?id=", context.getPackageName())));
        // Setting the class name makes the intent explicit, so only the chosen store's activity
        // can receive it.
        intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
        intent.putExtra("anim_left_right", true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("无法打开应用商店");
        }
    }

    public static boolean launchMarketByName(Context context, String marketName) {
        // An unknown key returns false without querying the package manager.
        if (!marketPackages.containsKey(marketName)) {
            return false;
        }
        String marketPackage = marketPackages.get(marketName);
        List<ResolveInfo> apps = getMarketApps();
        for (ResolveInfo app : apps) {
            if (app.activityInfo.packageName.equals(marketPackage)) {
                launchMarketApp(context, app);
                return true;
            }
        }
        // Also returns false when the key is known but no found activity belongs to that store.
        return false;
    }

    /**
     * Opens the first installed known store on this app's page; with none installed, this app's
     * web page (launchMarketApp without activityInfo).
     */
    public static void openMarket(Context context) {
        List<ResolveInfo> apps = getMarketApps();
        // Takes the first result in the order the queries returned it.
        launchMarketApp(context, apps.isEmpty() ? new ResolveInfo() : apps.get(0));
    }
}
