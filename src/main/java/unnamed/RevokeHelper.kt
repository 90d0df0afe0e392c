package unnamed

import android.content.Intent
import com.ralmedor.android.health.common.user.UserLogic
import com.vallenix.android.common.AppRuntime

/**
 * After the privacy consent is revoked: clears the local user data and returns the app to its
 * first start (the launch page, with the privacy dialog asked again).
 */
object RevokeHelper {
    @JvmStatic
    fun clearData() {
        UserLogic.logout()
        PrivacyPolicy.setAccepted(false)
        val app = AppRuntime.instance.application
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(intent)
    }
}
