package unnamed

import android.view.Window
import android.view.WindowManager

/** Hides the status bar while a page shows its full-screen view, and shows it again after. */
object FullScreenHelper {
    fun enter(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun exit(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
