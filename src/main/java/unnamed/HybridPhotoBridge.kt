/*
 * Exposes two JavaScript-callable methods to a WebView under the name returned by getJsClassName:
 * one opens an image viewer for a single URL, and the other saves that URL's image to the album.
 * Saving requests the write-storage permission; if it is granted, the file is downloaded and a
 * toast reports the outcome, and if it is denied, a toast asks the user to enable storage
 * permission in settings and restart. Both methods ignore null or blank URLs. Both use the current
 * browser activity and fall back to the WebView's context.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.business.common.browser.Browser
import com.vallenix.android.pickimage.Image
import com.vallenix.android.webview.JsMethodManager
import java.io.File

/**
 * initIndex defaults to 0.
 */
class HybridPhotoBridge @JvmOverloads constructor(webView: WebView, private val initIndex: Int = 0) : JsMethodManager.JsMethodHandler(webView) {

    companion object {
        fun checkPermissionAndSave(context: Context, url: String) {
            PermissionRequester.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { saveImageIfPermitted(context, url, it) }
        }

        private fun saveImageIfPermitted(context: Context, url: String, granted: Boolean) {
            if (!granted) {
                ToastUtils.showShort("请在设置中开启存储权限,并重启应用")
            } else {
                ImageDownloader.download(context, url) { file ->
                    showSaveResult(file)
                }
            }
        }

        private fun showSaveResult(file: File?) {
            // Success needs a downloaded file and a non-null result from FileSaver.saveToAlbum;
            // any other combination shows the failure toast.
            ToastUtils.showShort(if (file != null && FileSaver.saveToAlbum(file) != null) "已保存至相册" else "保存失败,请重试")
        }
    }

    @JavascriptInterface
    fun enlarge(url: String?) {
        val targetUrl = url?.takeUnless(String::isBlank)
        if (targetUrl != null) {
            val context = Browser.getCurrentActivity() ?: webView.context
            if (context != null) {
                val images = arrayListOf(Image().apply { path = targetUrl })
                val requestBuilder = RouteRequest.Builder().uri("/image/view")
                        .param("initIndex", 0)
                        .param("images", images)
                        .param("action", "save")
                // initIndex becomes the request code only when it is positive. The viewer's own
                // initIndex parameter is always 0.
                if (initIndex > 0) requestBuilder.requestCode(initIndex)
                val request = requestBuilder.build()
                Router.getInstance().openPage(context, request)
            }
        }
    }

    @JavascriptInterface
    fun saveToAlbum(url: String?) {
        val targetUrl = url?.takeUnless(String::isBlank)
        if (targetUrl != null) {
            val context = Browser.getCurrentActivity() ?: webView.context
            if (context != null) {
                // The permission request and download run on the main thread rather than directly
                // on the JavaScript-interface call.
                ThreadUtils.runOnUiThread { checkPermissionAndSave(context, targetUrl) }
            }
        }
    }

    override fun getJsClassName(): String {
        return "hybridPhotoManager"
    }
}
