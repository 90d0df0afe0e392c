package unnamed

import com.ralmedor.android.health.login.LoginUtils
import com.vallenix.android.common.activity.FbActivity

/** What a completed login does next (LoginUtils.login): by default the user goes home. */
object LoginCallback {
    @JvmField
    var afterLogin: ((FbActivity) -> Unit)? = { LoginUtils.goHome(it) }
}
