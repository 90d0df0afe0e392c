/*
 * Hosts a customer-service web page in a WebView. onCreate checks login, waits for the remote
 * config from UdeskKefuModule, then builds a signed URL with UrlBuilder and loads it through a
 * Browser. Navigation to another host or path is handed to UrlOpener. FileChromeClient answers the
 * page's file-chooser, camera, microphone and fullscreen requests by starting other activities and
 * replying to the stored WebView callback when the result comes back. The browser and currentUrl
 * fields are only set inside the config callback, so code running earlier must not rely on them.
 */
package com.vallenix.android.kefu.udesk.home

import com.squareup.moshi.adapter
import com.vallenix.android.json.JsonMapper
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.business.common.browser.Browser
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.kefu.databinding.KefuUdeskWebActivityBinding
import com.vallenix.android.kefu.udesk.UdeskKefuModule
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.webview.FbWebView

import java.io.File
import java.net.URLEncoder
import java.util.UUID

import kotlin.reflect.typeOf

import unnamed.BaseChromeClient
import unnamed.DeviceIdProvider
import unnamed.FileUris
import unnamed.FullScreenHelper
import unnamed.LogHolder
import unnamed.LoginHelper
import unnamed.PermissionRequester
import unnamed.EventRegistry
import unnamed.UrlOpener
import unnamed.UserSession
import unnamed.WebViewClientHelper
import unnamed.WebViewUtils
import org.apache.commons.lang3.StringUtils

/**
 * Router entry point; pluginId, groupId and productInfo arrive as request parameters and go
 * unchanged to UrlBuilder, which turns blank ids into null.
 */
@Route("/kefu/web")
class KefuWebActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: KefuUdeskWebActivityBinding

    @RequestParam
    private var pluginId: String? = null

    @RequestParam
    private var groupId: String? = null

    @RequestParam
    private var productInfo: ProductInfo? = null

    /**
     * Assigned only inside the config callback in onCreate, so reading it earlier throws;
     * onBackPressed checks isInitialized for that reason.
     */
    lateinit var browser: Browser
    /**
     * URL of the first loaded page, and the reference every later navigation is compared with in
     * shouldInterceptUrl; it stays null until the config callback sets it.
     */
    var currentUrl: String? = null

    /*
        host 与 path 都一致的 url 直接在 WebView 中加载，其他交给外部路由打开
     */
    private fun shouldInterceptUrl(url: String): Boolean {
        val current = Uri.parse(currentUrl)
        val newUri = Uri.parse(url)

        val hostIdentical = TextUtils.equals(current.host, newUri.host)
        val pathIdentical = TextUtils.equals(current.path, newUri.path)
        if (hostIdentical && pathIdentical) {
            return false
        }
        UrlOpener.open(this@KefuWebActivity, url)
        return true
    }

    private fun createWebViewClient(): WebViewClientHelper {
        val webViewClient = WebViewClientHelper(this@KefuWebActivity)
        // The interceptor's Boolean is shouldInterceptUrl's result: false for the same host and
        // path, true once UrlOpener has been given the URL.
        webViewClient.setUrlInterceptor { shouldInterceptUrl(it) }
        webViewClient.setPageCallback(object : WebViewClientHelper.PageCallback {
            override fun onPageStarted(view: WebView?, url: String?) {
                // Every page start shows the loading dialog again, and every page finish dismisses
                // it, so redirects show it more than once.
                dialogManager.showLoading(this@KefuWebActivity, "")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                dialogManager.dismissLoadingDialog()
            }
        })
        return webViewClient
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun logOpened() {
        // Missing values are logged as the literal text null, so the marker always carries all
        // four keys.
        val url = currentUrl ?: "null"
        val pluginId = pluginId ?: "null"
        val groupId = groupId ?: "null"
        // productInfo is turned into JSON with the shared Moshi instance; typeOf is why the method
        // needs the ExperimentalStdlibApi opt-in.
        val productJson = productInfo?.let {
            JsonMapper.moshi().adapter<ProductInfo>(typeOf<ProductInfo>()).toJson(productInfo)
        } ?: "null"

        val marker = ExternalMarker.create(
            "udesk",
            "url", url,
            "pagePluginId", pluginId,
            "pageGroupId", groupId,
            "pageProductInfo", productJson
        )
        LogHolder.logger.info(marker, "Udesk kefu H5 opened.")
    }

    /**
     * Extends the inherited registry: a login event recreates the activity, so onCreate runs again
     * and builds a URL for the new user, and a logout closes the screen.
     */
    override fun getEventRegistry(): EventRegistry {
        return super.getEventRegistry()
            .register("action.account.login") {
                recreate()
            }
            .register("user.logout") { finish() }
    }

    override fun onBackPressed() {
        // The page's own history is stepped back first; the activity only closes when there is
        // none or when the browser was never created.
        if (this::browser.isInitialized && browser.goBack()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who is not logged in gets a toast and the screen closes before any loading dialog
        // or config request starts.
        if (LoginHelper.needLogin()) {
            ToastUtils.showShort("用户未登录")
            finish()
            return
        }
        dialogManager.showLoading(this, "")

        // Everything that depends on the remote config runs in this callback; a null config only
        // shows a toast, and the page is still built from whatever kefuConfig holds.
        UdeskKefuModule.loadUdeskConfig { remoteAppConfig ->
            if (remoteAppConfig == null) {
                ToastUtils.showShort("获取配置失败")
            }

            dialogManager.dismissLoadingDialog()
            // The WebView is built on the application context, while the Browser and chrome client
            // are given this activity.
            val webView = FbWebView(applicationContext)
            browser = Browser(this@KefuWebActivity, webView, this@KefuWebActivity)

            // The chrome client gets the binding so it can swap contentView and fullScreenView for
            // fullscreen video.
            webView.webChromeClient = FileChromeClient(this@KefuWebActivity, binding)
            webView.webViewClient = createWebViewClient()

            // Blank pluginId or groupId become null in the builder, so the configured defaults in
            // the base URL stay in place.
            currentUrl = UrlBuilder()
                .withPluginId(pluginId)
                .withGroupId(groupId)
                .withProductInfo(productInfo)
                .buildUrl()

            // The URL is loaded before the WebView is attached to the container, and logOpened
            // runs last so the logged URL is the one loaded.
            browser.loadUrl(currentUrl)
            WebViewUtils.attach(binding.webViewContainer, webView)
            logOpened()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first, calls openConversation; subscribe is given no
        // handlers, so its result is not used here.
        KefuWebApi.api.openConversation().subscribe()
    }

    /**
     * Registers itself as a result listener on the activity and keeps at most one pending
     * filePathCallback; the WebView expects that callback to be answered, with null on cancel or
     * denial, before the page can ask for files again.
     */
    class FileChromeClient(
        private val activity: FbActivity,
        private val binding: KefuUdeskWebActivityBinding
    ) : BaseChromeClient(), FbActivity.ResultListener {
        /**
         * Set only right before an external activity starts, and cleared once it has been
         * answered.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null
        private var customViewCallback: CustomViewCallback? = null

        private var cameraUri: Uri? = null

        private fun chooseImageFile(
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ) {
            // Without READ_MEDIA_IMAGES the page gets null at once and no chooser is started.
            PermissionRequester.with(activity)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request { granted ->
                    if (!granted) {
                        ToastUtils.showShort("请允许存储权限申请")
                        filePathCallback?.onReceiveValue(null)
                        this.filePathCallback = null
                        return@request
                    }
                    this.filePathCallback = filePathCallback

                    // The chooser intent comes from the WebView's own parameters, so accepted
                    // types and multiple selection follow the page's input element.
                    val intent = fileChooserParams?.createIntent()
                    activity.addResultListener(this)
                    // Request code 1997 marks the file pick in onActivityResult.
                    activity.startActivityForResult(intent!!, 1997)
                }
        }

        fun showChooserDialog(
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
            includeVideo: Boolean
        ) {
            // The dialog offers picking a file, taking a capture, or dismissing; each outcome must
            // reach filePathCallback.
            UdeskChoosePhotoDialog(activity, object : UdeskChoosePhotoDialog.ActionCallback {
                override fun onChooseFile() {
                    chooseImageFile(filePathCallback, fileChooserParams)
                }

                override fun onDismiss() {
                    filePathCallback?.onReceiveValue(null)
                }

                override fun onOpenCamera() {
                    PermissionRequester.with(activity)
                        .permission(Manifest.permission.CAMERA)
                        .request { granted ->
                            if (!granted) {
                                ToastUtils.showShort("请允许相机权限")
                                filePathCallback?.onReceiveValue(null)
                            } else {
                                // includeVideo picks video or photo capture and the matching .mp4
                                // or .jpeg temp file.
                                val intent =
                                    if (includeVideo) Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                    else Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                val file = createCacheFile(if (includeVideo) ".mp4" else ".jpeg")
                                // Both a camera app and a target file are needed; if either is
                                // missing, the page gets null.
                                if (intent.resolveActivity(activity.packageManager) != null && file != null) {
                                    this@FileChromeClient.filePathCallback = filePathCallback
                                    cameraUri = Uri.fromFile(file)
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUris.toUri(file))
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    activity.addResultListener(this@FileChromeClient)
                                    // Request code 1998 marks a camera capture in
                                    // onActivityResult.
                                    activity.startActivityForResult(intent, 1998)
                                } else {
                                    filePathCallback?.onReceiveValue(null)
                                }
                            }
                        }
                }
            }).show()
        }

        /**
         * 等拍摄的文件写入本地（文件大小大于 0）后再返回结果，否则显示 Loading 并每 500ms 重新检查
         */
        fun checkCapturedFile() {
            // Polling stops once the activity is no longer alive.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return
            }

            // Local copies keep the values stable while this pass runs.
            val currentCameraUri = cameraUri
            val currentFilePathCallback = filePathCallback
            // Without a capture target there is nothing to send, so the page gets null and the
            // pending callback is cleared.
            if (currentCameraUri == null) {
                currentFilePathCallback?.onReceiveValue(null)
                filePathCallback = null
                return
            }

            val file = UriUtils.uri2File(currentCameraUri)
            // A length above zero counts as written: a 0-byte file shows the loading dialog and
            // checks again 500 ms later, while a 1.2 MB file dismisses it and is sent as a
            // one-element array.
            if (FileUtils.getLength(file) > 0) {
                activity.dialogManager.dismissLoadingDialog()
                currentFilePathCallback?.onReceiveValue(arrayOf(currentCameraUri))
                cameraUri = null
                filePathCallback = null
            } else {
                // The loading dialog is shown again on every retry until the file has content.
                activity.dialogManager.showLoading(activity, "正在发送")
                AppRuntime.getInstance().postDelayed({
                    checkCapturedFile()
                }, 500L)
            }
        }

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
        ): Boolean {
            // With no accept types, false hands the request to the WebView's default handling and
            // the callback is not kept.
            if (fileChooserParams?.acceptTypes.isNullOrEmpty()) {
                return false
            }
            val acceptType = fileChooserParams?.acceptTypes?.get(0)

            return when (acceptType) {
                "*/*" -> {
                    chooseImageFile(filePathCallback, fileChooserParams)

                    true
                }
                else -> {
                    // contains("video") also matches types such as video/mp4.
                    showChooserDialog(filePathCallback, fileChooserParams, acceptType!!.contains("video"))
                    true
                }
            }
        }

        /**
         * Undoes onShowCustomView in reverse: restores the window, shows the content again,
         * removes the video view, then tells the WebView and forgets its callback.
         */
        override fun onHideCustomView() {
            FullScreenHelper.exit(activity.window)
            binding.contentView.visibility = View.VISIBLE
            binding.fullScreenView.visibility = View.GONE
            binding.fullScreenView.removeAllViews()
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }

        /**
         * Hides the page content and moves the WebView's view into the fullscreen container; the
         * callback is kept for onHideCustomView.
         */
        override fun onShowCustomView(view: View, customViewCallback: CustomViewCallback) {
            FullScreenHelper.enter(activity.window)
            binding.contentView.visibility = View.GONE
            binding.fullScreenView.addView(view)
            binding.fullScreenView.visibility = View.VISIBLE
            this.customViewCallback = customViewCallback
        }

        /**
         * Only requests that include audio capture are answered here.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.resources?.apply {
                if (contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    PermissionRequester.with(activity)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request { granted ->
                            if (granted) {
                                // When RECORD_AUDIO is granted, every resource in the request is
                                // granted, so audio plus video capture gets both.
                                request.grant(request.resources)
                            } else {
                                ToastUtils.showShort("请允许录音权限")
                                request.deny()
                            }
                        }
                }
            }
        }

        /**
         * Returns true only for the two request codes started above; other codes are left to other
         * listeners.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            if (requestCode == 1997) {
                val result = if (resultCode == Activity.RESULT_OK && data?.data != null) {
                    // The picked content URI is made into a File and back into a URI through
                    // FileUris; if that gives null, the page receives an empty array, not null.
                    val uri = FileUris.toUri(UriUtils.uri2File(data.data!!))
                    if (uri == null) arrayOf<Uri>() else arrayOf(uri)
                } else null
                filePathCallback?.onReceiveValue(result)
                filePathCallback = null
                return true
            } else if (requestCode == 1998) {
                // A successful capture is answered later by checkCapturedFile, which waits for the
                // file to fill; a cancel answers null at once.
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    checkCapturedFile()
                } else {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                return true
            }
            return false
        }
    }

    /**
     * Holds the three page parameters; each buildUrl call reads the module config and user session
     * again and makes a new nonce and timestamp, so each call yields a new signature.
     */
    class UrlBuilder {
        private var pluginId: String? = null
        private var groupId: String? = null
        private var productInfo: ProductInfo? = null

        /**
         * The signed string is "nonce=..&timestamp=..&web_token=..&" followed directly by
         * imUserKey, then SHA-1 hashed. With nonce "ab", timestamp 1, token "t" and key "K", the
         * input is "nonce=ab&timestamp=1&web_token=t&K". The same nonce, timestamp and web_token
         * must also be sent as parameters, or the signature will not match.
         */
        fun createSignature(nonce: String, timestamp: Long, webToken: String, imUserKey: String?): String {
            val stringBuilder = StringBuilder()

            // Each pair is URL-encoded and ended by '&', and blank values are skipped, so the
            // signed text matches the sent parameters only while all three values are non-blank.
            appendQueryParam(stringBuilder, "nonce", nonce)
            appendQueryParam(stringBuilder, "timestamp", timestamp.toString())
            appendQueryParam(stringBuilder, "web_token", webToken)
            // A null imUserKey appends nothing, leaving the text ending in '&'.
            imUserKey?.run {
                stringBuilder.append(this)
            }

            return EncryptUtils.encryptSHA1ToString(stringBuilder.toString())
        }

        fun buildUrl(): String {
            val kefuConfig = UdeskKefuModule.kefuConfig
            val appConfig = FbAppConfig.getInstance()

            // Scheme, authority, path and fragment are taken from the configured default URL; only
            // the query is rebuilt.
            val baseUri = Uri.parse(UdeskKefuModule.kefuConfig.defaultUrl)

            // The encoded query is used so existing parameters keep their escaping when passed
            // back through encodedQuery.
            val query = baseUri.encodedQuery
            /*
                组装 queryString 的优先级
                传入 pluginId 优先级高于默认配置的 pluginId
             */
            val newQeury: String? = when {
                // A passed pluginId replaces or adds web_plugin_id: with query
                // a=1&web_plugin_id=old and pluginId p9 the result is a=1&web_plugin_id=p9; with
                // a=1 it is a=1&web_plugin_id=p9; with no query it is web_plugin_id=p9.
                pluginId != null -> {
                    val pluginQuery = "web_plugin_id=${pluginId!!}"
                    when {
                        query == null -> pluginQuery
                        Regex("(web_plugin_id=[^&]*)").containsMatchIn(query) -> query.replace(Regex("(web_plugin_id=[^&]*)"), pluginQuery)
                        query.isNotEmpty() -> "$query&$pluginQuery"
                        else -> pluginQuery
                    }
                }
                else -> query
            }.run {
                // groupId is merged the same way and transfer=true is added in every branch: no
                // query and group g2 give group_id=g2&transfer=true; without a groupId the query
                // passes through with no transfer flag.
                if (groupId != null) {
                    var groupQuery = "group_id=${groupId!!}"
                    (if (this == null) groupQuery
                    else if (Regex("(group_id=[^&]*)").containsMatchIn(this)) this.replace(Regex("(group_id=[^&]*)"), groupQuery)
                    else if (this.isNotEmpty()) "$this&$groupQuery"
                    else groupQuery) + "&transfer=true"
                } else this
            }

            // encodedQuery keeps the assembled text as is, while each appendQueryParameter below
            // encodes its own name and value.
            val builder = Uri.Builder()
                .scheme(baseUri.scheme)
                .encodedAuthority(baseUri.encodedAuthority)
                .path(baseUri.path)
                .encodedQuery(newQeury)
                .fragment(baseUri.fragment)

            var customerName = UserSession.getName()
            // Guest users get a prefix in front of their name, and that prefixed name is sent
            // under both name keys.
            if (UserSession.isGuest()) {
                customerName = "游客$customerName"
            }
            val userId = UserSession.getId().toString()
            builder.appendQueryParameter("c_name", customerName)
            builder.appendQueryParameter("c_cf_粉笔账号", customerName)
            // Dev builds prefix the user id with d, matching the dev form of web_token below.
            builder.appendQueryParameter("c_cf_用户ID", if (appConfig.isDev) "d$userId" else userId)
            builder.appendQueryParameter("c_cf_昵称", UserSession.getNickname())
            builder.appendQueryParameter("c_cf_渠道", appConfig.channel)
            builder.appendQueryParameter("c_cf_APP版本号", appConfig.appName)
            builder.appendQueryParameter("c_cf_设备系统", if (ApcIdManager.isPadType()) "Android Pad" else "Android")
            builder.appendQueryParameter("c_cf_系统版本号", Build.VERSION.RELEASE)
            builder.appendQueryParameter("c_cf_设备品牌", Build.BRAND)
            builder.appendQueryParameter("c_cf_设备型号", Build.MODEL)

            // 生成签名
            val nonce = UUID.randomUUID().toString().replace("-", "")
            // The nonce is a dashless random UUID and the timestamp is epoch milliseconds; both
            // are sent below exactly as signed.
            val timestamp = System.currentTimeMillis()

            val appTag = UdeskKefuModule.kefuTag
            // With tag kf, appTagSaved is kf_ in release and _kf_ in dev; a blank tag gives an
            // empty prefix.
            val appTagSaved = if (appTag.isBlank()) "" else {
                if (appConfig.isDev) "_${appTag}_" else "${appTag}_"
            }
            // For user 42 and tag kf the token is kf_42 in release and d_kf_42 in dev; with a
            // blank tag it is 42 or d42.
            val webToken = if (appConfig.isDev) "d${appTagSaved}$userId" else "$appTagSaved$userId"
            val udeskInfo = kefuConfig.webPluginIdConfig
            // When webPluginIdConfig or its key is null, the signature covers only the three
            // pairs.
            val imUserKey = udeskInfo?.imUserKey
            val signature = createSignature(nonce, timestamp, webToken, imUserKey)

            builder.appendQueryParameter("nonce", nonce)
            builder.appendQueryParameter("timestamp", timestamp.toString())
            builder.appendQueryParameter("web_token", webToken)
            builder.appendQueryParameter("signature", signature)

            // 商品信息
            val productName = if (StringUtils.isEmpty(productInfo?.title)) "暂无" else productInfo?.title
            val productDesc = if (StringUtils.isEmpty(productInfo?.desc)) "暂无" else productInfo?.desc
            val productPrice = if (StringUtils.isEmpty(productInfo?.price)) "暂无" else productInfo?.price
            val productUrl = if (StringUtils.isEmpty(productInfo?.url)) "暂无" else productInfo?.url

            // Every product value is sent twice, under a c_cn_ key and a c_cf_ key.
            builder.appendQueryParameter("c_cn_商品名", productName)
            builder.appendQueryParameter("c_cf_商品名", productName)
            builder.appendQueryParameter("c_cn_商品描述", productDesc)
            builder.appendQueryParameter("c_cf_商品描述", productDesc)
            builder.appendQueryParameter("c_cn_商品价格", productPrice)
            builder.appendQueryParameter("c_cf_商品价格", productPrice)
            builder.appendQueryParameter("c_cn_商品链接", productUrl)
            builder.appendQueryParameter("c_cf_商品链接", productUrl)

            builder.appendQueryParameter("h5push", "true")

            val urlBuilt = builder.build().toString()
            val index = urlBuilt.indexOf('?')
            return if (index > 0 && urlBuilt[index - 1] != '/') {
                urlBuilt.replace("?", "/?")
            } else urlBuilt
        }

        fun withProductInfo(productInfo: ProductInfo?): UrlBuilder {
            this.productInfo = productInfo
            return this
        }

        fun withGroupId(groupId: String?): UrlBuilder {
            // Blank ids become null so buildUrl keeps the group_id already in the configured URL
            // and adds no transfer flag.
            this.groupId = if (groupId.isNullOrBlank()) null else groupId
            return this
        }

        fun withPluginId(pluginId: String?): UrlBuilder {
            // Blank ids become null so buildUrl leaves the configured web_plugin_id untouched.
            this.pluginId = if (pluginId.isNullOrBlank()) null else pluginId
            return this
        }

        companion object QueryEncoder {
            /**
             * Used only for the signature text: a pair with a null or blank name or value is left
             * out entirely, and URLEncoder form-encodes the rest, turning spaces into '+'.
             */
            private fun appendQueryParam(queryBuilder: StringBuilder, name: String?, value: String?): StringBuilder {
                if (name != null && !name.isBlank() && value != null && !value.isBlank()) {
                    queryBuilder.append(URLEncoder.encode(name, "utf-8"))
                    queryBuilder.append("=")
                    queryBuilder.append(URLEncoder.encode(value, "utf-8"))
                    queryBuilder.append('&')
                }
                return queryBuilder
            }
        }
    }

    companion object CacheFiles {
        private fun createCacheFile(suffix: String?): File? {
            return try {
                val app = Utils.getApp()
                // External cache is used when DeviceIdProvider reports an SD card, otherwise the
                // internal files dir, both under a kefu subfolder.
                val dir = if (DeviceIdProvider.getInstance().isSdCardAvailable) app.externalCacheDir else app.filesDir
                val tempDir = File(dir, "/kefu")
                FileUtils.createOrExistsDir(tempDir)
                // createTempFile gives each capture a unique name, so repeated captures do not
                // overwrite each other.
                File.createTempFile(
                    "fbkefu",
                    suffix, tempDir
                )
            } catch (e: Exception) {
                // Any failure returns null, which the camera path treats as no target file and
                // answers the page with null.
                null
            }
        }
    }
}
