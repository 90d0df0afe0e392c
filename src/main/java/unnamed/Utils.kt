package unnamed

/**
 * Who is logged in: the user id, and whether the login is a tourist's (a token login whose token
 * TokenStore keeps).
 */
object Utils {
    @JvmStatic
    val isTourist: Boolean
        get() = getUid() > 0 && TokenStore.getInstance().token.isNotEmpty()

    /** 0 when nobody is logged in. */
    @JvmStatic
    fun getUid(): Long = AccountTracker.currentUserId()
}
