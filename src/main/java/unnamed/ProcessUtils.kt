package unnamed

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.Utils
import java.io.File

/** Which process of the app this is; the main one is named after the package. */
object ProcessUtils {
    val processName: String
        get() = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n')
        }

    val isMainProcess: Boolean
        get() = processName == Utils.getApp().packageName
}
