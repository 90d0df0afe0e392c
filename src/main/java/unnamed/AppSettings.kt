package unnamed

import com.vallenix.android.common.FbAppConfig

/** App-wide settings, read once at start (initialize). isDebug: a debuggable build. */
object AppSettings {
    var isDebug = false
        private set

    fun initialize() {
        isDebug = FbAppConfig.getInstance().isDebuggable
    }
}
