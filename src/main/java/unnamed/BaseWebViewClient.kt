package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that tells a page listener when a page starts and finishes loading.
 */
open class BaseWebViewClient(protected val context: Context) : WebViewClient() {

    interface WebViewClientListener {
        fun onPageStarted(webView: WebView, url: String)

        fun onPageFinished(webView: WebView, url: String)
    }

    private var pageListener: WebViewClientListener? = null

    fun setPageListener(listener: WebViewClientListener?) {
        pageListener = listener
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (view != null && url != null) {
            pageListener?.onPageStarted(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            pageListener?.onPageFinished(view, url)
        }
    }
}
