package unnamed

import com.ralmedor.android.health.common.user.UserLogic

/** The logged-in user as the customer-service page names it: id, account, nickname, tourist or not. */
object UserSession {
    fun getId(): Long = Utils.getUid()

    fun getName(): String = UserLogic.loginInfo?.account ?: ""

    fun getNickname(): String = UserLogic.user?.nickname ?: ""

    fun isGuest(): Boolean = Utils.isTourist
}
