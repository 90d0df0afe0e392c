package unnamed

import android.content.Context

/** Opens a url through the app's routes; one that no route takes goes to the system browser. */
object UrlOpener {
    fun open(context: Context, url: String) {
        if (!Router.getInstance().openUri(context, url)) {
            SystemBrowser.open(context, url)
        }
    }
}
