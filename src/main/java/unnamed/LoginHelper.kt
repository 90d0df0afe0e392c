package unnamed

import android.content.Context
import com.ralmedor.android.health.common.user.UserLogic

/**
 * Whether someone is logged in (an account or a tourist), and the way to the login pages
 * ("/login/router"), for the pages and routes that need a user.
 */
object LoginHelper {
    @JvmStatic
    fun getInstance(): LoginHelper = this

    fun needLogin(): Boolean = (UserLogic.user?.userId ?: 0L) <= 0L

    /** Opens the login pages; closable lets the user leave them without logging in. */
    @JvmStatic
    fun startLogin(context: Context, closable: Boolean) {
        LoginMode.setClosable(closable)
        Router.getInstance().openUri(context, "/login/router")
    }

    /** Starts the login when nobody is logged in; true when it did. */
    @JvmStatic
    fun checkLogin(context: Context, closable: Boolean): Boolean {
        if (!needLogin()) {
            return false
        }
        startLogin(context, closable)
        return true
    }
}
