/*
 * Runs the app's network setup, NetworkConfig.init, against the shared stub server and checks what
 * callers see: unwrapped bodies, API exceptions, remote and gray config, persisted cookies and the
 * slider check. start installs the static AppRuntime, FbAppConfig, Router, PreferenceStore and
 * JsonMapper that init and the pages rely on. stop clears the runtime, config and router again.
 * The AppRuntime's logout only raises the loggedOut flag, which the expired-login test waits on.
 * Each test calls init itself; the remote config test does so only after editing the stub's answer
 * and clearing the HTTP cache.
 */
package com.vallenix.android.network

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import com.ralmedor.android.health.common.user.info.TouristInfo
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.ViewIdConstants
import android.os.Looper
import com.ralmedor.android.health.common.user.UserService
import com.ralmedor.android.health.common.user.info.VerifyBody
import com.ralmedor.android.health.login.LoginApi
import com.vallenix.android.business.common.GrayConfig
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.business.common.api.CdnConfigManager
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.UniAppConfig
import com.vallenix.android.health.device.config.network.NetworkConfig
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.module.scan.scan.ScanHelpActivity
import com.vallenix.android.module.share.complain.ComplainApi
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.retrofit.extension.awaitData
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.stubserver.SharedStubServer
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.blankj.utilcode.util.Utils
import unnamed.ApiHost
import unnamed.RouteCallback
import unnamed.PreferenceStore
import unnamed.RetrofitFactory
import unnamed.RouteRequest
import unnamed.Router
import unnamed.RouterInterceptor

/** The API client as the app starts it (NetworkConfig.init) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {
    /**
     * One stub server for all tests; through state() a test adds accounts, expires tokens or asks
     * for the slider check.
     */
    private val server = SharedStubServer.get()
    private lateinit var app: Application
    /**
     * Set only by the AppRuntime logout below and read by the expired-login test.
     */
    private var loggedOut = false

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppRuntime.instance = object : AppRuntime() {
            override fun logout() {
                loggedOut = true
            }
        }
        AppRuntime.instance.application = app
        FbAppConfig.instance = UniAppConfig()
        Router.getInstance().init(app)
        PreferenceStore.init(app)
        JsonMapper.init(app)
    }

    @After
    fun stop() {
        Router.instance = null
        AppRuntime.instance = null
        FbAppConfig.instance = null
    }

    @Test
    fun callReachesServerAndUnwraps() = runBlocking {
        NetworkConfig.init(app)
        val tourist = LoginApi.CLIENT.touristLogin().awaitBody()
        // the session cookie set by the login goes with the next call
        assertEquals(tourist.uid, UserService.fetchUserInfo().awaitBody().userId)
        // a day without a record: success with no data
        val health = HealthDataApi.HealthDeviceApiClient.INSTANCE
        // awaitData gives null for a success without data, while awaitBody on the same answer
        // fails with the client's no-data message.
        assertNull(health.getDailyHealthData(1, System.currentTimeMillis()).awaitData())
        val noData = runCatching { health.getDailyHealthData(1, System.currentTimeMillis()).awaitBody() }
        assertEquals("返回数据错误", noData.exceptionOrNull()!!.message)
    }

    @Test
    fun failureCodeBecomesApiExceptionAndExpiredLoginOpensLogin() {
        NetworkConfig.init(app)
        server.state().addAccount("13900000002", "secret")
        // The wrong password is answered with a failure code, which awaitBody turns into an
        // ApiRspContentException carrying the server's message.
        val failure = runCatching {
            runBlocking { LoginApi.CLIENT.login(VerifyBody("13900000002", "wrong", 7).encrypt()).awaitBody() }
        }.exceptionOrNull()
        assertTrue(failure is ApiRspContentException)
        assertEquals("账号或密码错误", failure!!.message)

        val routed = ArrayList<String>()
        // Records each page the router is asked to open and lets the route go ahead, so the login
        // redirect can be checked by its URI alone.
        Router.getInstance().routeInterceptor = object : RouterInterceptor {
            override fun beforeRoute(context: Context, request: RouteRequest, callback: RouteCallback?): RouteRequest {
                routed.add(request.pageUri)
                return request
            }
        }
        // A page is built so an activity is open when the expired login is handled.
        Robolectric.buildActivity(ScanHelpActivity::class.java).setup()
        runBlocking { LoginApi.CLIENT.touristLogin().awaitBody() }
        // The tourist login gives a valid session, which the server then expires, so the next call
        // fails as an expired login.
        server.state().expireTokens()
        // An RxJava call through BaseRspObserver; its data callback is empty because only the
        // failure path is under test.
        ComplainApi.create().getTags(1).subscribe(object : BaseRspObserver<List<String>>() {
            override fun onData2(data: List<String>) {}
        })
        // This waitFor does not idle the main looper, so the condition does it each round until
        // AppRuntime.logout has run; by then exactly one route, to the login page, was asked for.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); loggedOut }
        assertEquals(listOf("/login/router"), routed)
    }

    @Test
    fun remoteConfigLoadedAtStartAnswersKey() {
        @Suppress("UNCHECKED_CAST")
        val params = server.state().remoteConfig()["params"] as MutableMap<String, Any>
        // Worked through with identity 0: 0 ≤ 100 puts new_home in gray, 0 < 1 keeps old_home out,
        // and a flag with no filter is not gray.
        params["grayFilters"] = mapOf("new_home" to mapOf("maxIdentityCode" to 100), "old_home" to mapOf("minIdentityCode" to 1))
        // an earlier start's answer (up to 60 s old) would be taken
        RetrofitFactory.getInstance(0).client().cache?.evictAll()
        NetworkConfig.init(app)
        // init loads the config in the background, so the test waits until the edited filters can
        // be read through RemoteConfig.
        waitFor { (RemoteConfig.getValue("grayFilters", Map::class.java) as Map<*, *>).containsKey("new_home") }
        // nobody is logged in: identity 0
        assertTrue(GrayConfig.isGray("new_home"))
        assertFalse(GrayConfig.isGray("old_home") || GrayConfig.isGray("no_such_flag"))
        // the CDN host comes from the CDN config loaded at start too
        waitFor { CdnConfigManager.cdnConfig != null }
        // The first tiku entry is the API host with /cdn/ appended.
        assertEquals(ApiHost.getApiHost() + "/cdn/", CdnConfigManager.cdnConfig!!.tiku!![0])
    }

    @Test
    fun cookiesSurviveRestartAndGoOnLogout() = runBlocking {
        NetworkConfig.init(app)
        val tourist = LoginApi.CLIENT.touristLogin().awaitBody()
        val userInfoUrl = ApiHost.getApiHost() + "/user/getBaseUserInfo"
        // a restart: a new store reads the cookies kept in the preferences
        val afterRestart = OkHttpClient.Builder().cookieJar(PersistentCookieStore(app)).build()
        // The request carries only what the new store loaded, so a 200 with this tourist's id in
        // the body shows the session cookie was persisted.
        afterRestart.newCall(Request.Builder().url(userInfoUrl).build()).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().contains("\"userId\":${tourist.uid}"))
        }
        // Logging out must also wipe the persisted cookies: a fresh store finds none for the same
        // URL.
        UserService.logout().awaitBody()
        assertEquals(emptyList<Any>(), PersistentCookieStore(app).loadForRequest(userInfoUrl.toHttpUrl()))
    }

    @Test
    fun answer430ShowsSliderOnTopActivityAndRetriedRequestSucceeds() {
        NetworkConfig.init(app)
        val activity = Robolectric.buildActivity(ScanHelpActivity::class.java).setup().get()
        // The stub now asks for the slider check, so the next request is held until the check is
        // passed.
        server.state().requireSlideVerify()
        var tourist: TouristInfo? = null
        // execute() blocks, so the call runs on its own thread while this thread drives the main
        // looper; tourist is written there and read after join.
        val call = Thread { tourist = LoginApi.CLIENT.touristLogin().execute().body()!!.data }
        call.start()
        // the request waits while the slider is up
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            // Both must hold: the slider dialog is up and the calling thread is parked waiting on
            // it.
            ShadowDialog.getLatestDialog() is SlideVerifyDialog && call.state == Thread.State.WAITING
        }
        val dialog = ShadowDialog.getLatestDialog() as SlideVerifyDialog
        // The dialog is built on the activity in front, wrapped in a ContextWrapper.
        assertSame(activity, (dialog.context as ContextWrapper).baseContext)
        val webView = dialog.findViewById<WebView>(ViewIdConstants.web_view)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(ApiHost.getApiHost() + "/fpr/verification/captcha/android/"))
        // the captcha page reports the passed slider through its bridge
        (shadowOf(webView).getJavascriptInterface("Verification") as SlideVerifyDialog.VerificationBridge)
            .onData("{\"result\":1}")
        // Up to 10 s for the retried request to finish; a set tourist and a closed dialog show the
        // retry went through.
        call.join(10_000)
        assertNotNull(tourist)
        assertFalse(dialog.isShowing)
    }

    /**
     * Polls the condition every 20 ms and fails with timed out once 10 s have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
