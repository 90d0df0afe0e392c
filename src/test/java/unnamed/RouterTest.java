/*
 * Drives Router end to end under Robolectric. Each test opens a route from a real Activity and
 * reads the started Intent from that activity's shadow. Where needed, it then builds the target
 * activity so that onCreate injects the route parameters into annotated fields. The tests cover
 * four routes: an activity with a path variable and query parameters, a Routable target that
 * launches for a result, an interceptor that redirects and handles unknown routes, and the WeChat
 * mini-app launcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralmedor.android.health.wechat.WechatMiniAppLauncher;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.model.RouteMeta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Router with the route tables RouterHub loads (the test's own: VallenixRouter__lib_testutil). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /**
     * A plain object sent as a route parameter; its name holds a space, '&' and '=' so the test
     * shows such characters survive the trip into the page.
     */
    public static class Item {
        String name;
        int count;
    }

    /** A page that takes its route parameters the way FbActivity does. */
    public static class PageActivity extends Activity {
        @PathVariable
        long itemId;
        @RequestParam
        String key;
        /**
         * The name in the annotation is the parameter name, so "obj" fills this field, while an
         * unnamed one such as key is filled under its own field name.
         */
        @RequestParam({"obj"})
        Item item;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fills the annotated fields from the starting Intent; in the first test the path
            // segment 42 ends up in itemId and "X" in key.
            Router.getInstance().injectActivityExtras(this);
        }
    }

    public static class TestRouting implements Routable {
        @RequestParam
        String next;

        @Override
        public boolean routing(Context context, NavigationLauncher launcher, RouteRequest request, Bundle bundle, RouteCallback callback) {
            // next has already been injected from the request when routing runs, and passing the
            // request code makes this a start for result, as the second test checks with code 7.
            launcher.launch(new Intent(context, PageActivity.class).putExtra("key", next), request.getRequestCode(), null);
            return true;
        }
    }

    private Activity from;

    @Before
    public void setUp() {
        // Drops the singleton so that an interceptor set by one test does not carry into the next.
        Router.instance = null;
        Router.getInstance().init(RuntimeEnvironment.getApplication());
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PageActivity startedPage() {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Creating the activity runs onCreate, where injection happens; getNextStartedActivity
        // also takes the intent off the shadow's queue.
        return Robolectric.buildActivity(PageActivity.class, intent).create().get();
    }

    @Test
    public void activityRouteStartsPageWithPathAndQueryParams() {
        Item item = new Item();
        item.name = "a b&c=d";
        item.count = 3;
        assertTrue(Router.getInstance().openPage(from, new RouteRequest.Builder().uri("/test/item/42")
                .param("key", "X").param("obj", item).build()));
        PageActivity page = startedPage();
        assertEquals(42L, page.itemId);
        assertEquals("X", page.key);
        assertEquals("a b&c=d", page.item.name);
        assertEquals(3, page.item.count);
    }

    @Test
    public void routingTargetRunsWithItsParamsAndStartsWhatItLaunches() {
        assertTrue(Router.getInstance().openPage(from, new RouteRequest.Builder().uri("/test/routing")
                .param("next", "Y").requestCode(7).build()));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(PageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Y", started.intent.getStringExtra("key"));
    }

    @Test
    public void interceptorRedirectsFirstAndUnknownRouteReachesOnRouteNotFound() {
        List<String> notFound = new ArrayList<>();
        Router.getInstance().setRouteInterceptor(new RouterInterceptor() {
            @Override
            public boolean intercept(Context context, RouteRequest request, RouteMeta meta) {
                // The redirected uri carries "key=", so returning false lets it through; without
                // this check every redirect would be intercepted again without end.
                if (request.getPageUri().contains("key=")) {
                    return false;
                }
                return Router.getInstance().openUri(context, request.getPageUri() + "?key=login");
            }

            @Override
            public boolean onRouteNotFound(Context context, NavigationLauncher launcher, RouteRequest request) {
                notFound.add(request.getPageUri());
                // Returning false makes openUri return false, and nothing is started, as the
                // asserts below show.
                return false;
            }
        });
        assertTrue(Router.getInstance().openUri(from, "/test/item/1"));
        assertEquals("login", startedPage().key);

        assertFalse(Router.getInstance().openUri(from, "/no/such/page"));
        assertEquals("/no/such/page", notFound.get(0));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void wechatMiniAppRouteOpensItsLauncherWhichClosesWithoutWechat() {
        assertTrue(Router.getInstance().openUri(from, "/wechat/miniapp?userName=gh_health&path=pages/index"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WechatMiniAppLauncher.class.getName(), intent.getComponent().getClassName());

        WechatMiniAppLauncher launcher = Robolectric.buildActivity(WechatMiniAppLauncher.class, intent).create().get();
        // Runs the work the launcher posted to the main looper; with WeChat not installed in the
        // test environment, the launcher is then expected to be finishing.
        ShadowLooper.idleMainLooper();
        assertEquals("gh_health", launcher.getUserName());
        assertTrue(launcher.isFinishing());
    }
}
