/*
 * Checks that when the server expires the session after a tourist login, opening the device data
 * page through the router ends in logout and in the login route only, with no uncaught exception.
 * A router interceptor records every page URI it sees, and a default uncaught exception handler
 * collects crashes. Both lists are read after a polling loop that advances the main looper. The
 * test replaces several process-wide singletons, so tearDown puts them back for the next test.
 */
package com.vallenix.android.health.device.data

import android.app.Application
import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.ralmedor.android.health.common.user.UserLogic
import com.ralmedor.android.health.common.user.UserService
import com.ralmedor.android.health.login.LoginApi
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.UniAppConfig
import com.vallenix.android.health.device.UniAppRuntime
import com.vallenix.android.health.device.config.network.NetworkConfig
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.stubserver.SharedStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PreferenceStore
import unnamed.RouteCallback
import unnamed.RouteRequest
import unnamed.Router
import unnamed.RouterInterceptor
import java.time.Duration

/** An expired session while a data page loads its cards through coroutines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpiredSessionTest {

    class Host : BaseActivity()

    /**
     * Captured when the test instance is built, so tearDown can restore the JVM-wide handler that
     * the test swaps out.
     */
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        /**
         * The handler and the three singletons are shared by the whole process, so leaving them
         * set would leak this test's runtime, router interceptor and crash list into later tests.
         */
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
        Router.instance = null
        AppRuntime.instance = null
        FbAppConfig.instance = null
    }

    @Test
    fun a401WhileADataCardLoadsLogsOutAndOpensLogin() {
        val app: Application = RuntimeEnvironment.getApplication()
        val server = SharedStubServer.get()
        AppRuntime.instance = UniAppRuntime(app)
        FbAppConfig.instance = UniAppConfig()
        Utils.init(app)
        JsonMapper.init(app)
        PreferenceStore.init(app)
        PersistentCookieStore.getInstance().clear()
        // Clearing the instance before getInstance means an interceptor installed by an earlier
        // test is not carried over.
        Router.instance = null
        Router.getInstance().init(app)
        NetworkConfig.init(app)
        val routed = ArrayList<String>()
        // The interceptor returns the request unchanged, so routing still happens; it only appends
        // each page URI in call order.
        Router.getInstance().routeInterceptor = object : RouterInterceptor {
            override fun beforeRoute(context: Context, request: RouteRequest, callback: RouteCallback?): RouteRequest {
                routed.add(request.pageUri)
                return request
            }
        }
        val crashes = ArrayList<Throwable>()
        // Exceptions thrown on any thread without its own handler land in crashes instead of
        // ending the run, so the last assertion can show the expired session caused none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val tourist = LoginApi.CLIENT.touristLogin("").execute().body()!!.data!!
        UserLogic.loginWithToken(UserService.fetchUserInfo().execute().body()!!.data!!.toUser(), tourist.touristToken)

        // Tokens expire after login but before the page opens, so the page's own loads are the
        // first requests to meet the expired session.
        server.state().expireTokens()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        assertTrue(Router.getInstance().openUri(host, "/health/device/data?key=血糖"))
        // openUri only recorded a started intent on the host, so the data activity is built from
        // that intent to actually run the page.
        Robolectric.buildActivity(DeviceDataActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Polls for at most 20 seconds, idling the main looper 20 ms per round and sleeping 5 ms
        // so background threads can finish their responses.
        val end = System.currentTimeMillis() + 20_000
        while (UserLogic.user != null || "/login/router" !in routed) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // The first recorded route is the data page opened above; drop(1) removes it and distinct
        // folds repeated login routes into one, so any other route afterwards fails the test.
        assertEquals(listOf("/login/router"), routed.drop(1).distinct())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
