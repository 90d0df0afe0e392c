/*
 * Keeps the signed-in user and login info for the whole process, caching each in memory and
 * storing it as JSON in a preference store. The login methods save both, update the account
 * tracker and then broadcast a login action. Logout broadcasts first, waits for the server call
 * and then clears the saved state, cookies and session. saveUser and saveLoginInfo lock the same
 * object as the getters.
 */
package com.ralmedor.android.health.common.user

import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.util.BroadcastUtils
import com.ralmedor.android.health.common.user.info.LoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.AccountTracker
import com.vallenix.android.json.JsonMapper
import unnamed.PreferenceStore
import unnamed.SessionCleaner
import unnamed.TokenStore
import unnamed.UserFsInfoStore

object UserLogic {
    private const val PREF_LOGIN_USER = "login.user"
    private const val PREF_LOGIN_INFO = "user.login_info"
    private var cachedUser: User? = null
    private var cachedLoginInfo: LoginInfo? = null


    // Read on the main thread while a logout saves null on another: one lock, so a read cannot put
    // back the user (or login info) that is being cleared.
    val user: User?
        @Synchronized get() {
            // On a cache miss the stored JSON is read; a failed read is swallowed and leaves null,
            // so the next call tries again.
            if (cachedUser == null) {
                runCatching {
                    cachedUser = PreferenceStore.getObject("business.common.pref", PREF_LOGIN_USER, User::class.java)
                }
            }
            return cachedUser
        }

    val loginInfo: LoginInfo?
        @Synchronized get() {
            if (cachedLoginInfo == null) {
                runCatching {
                    cachedLoginInfo = PreferenceStore.getObject("business.common.pref", PREF_LOGIN_INFO, LoginInfo::class.java)
                }
            }
            return cachedLoginInfo
        }

    /**
     * 完全登出
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun logout() {
        // Running in GlobalScope lets the cleanup finish even if the caller's own scope is
        // cancelled.
        GlobalScope.launch {
            // The server logout runs as a child coroutine and is joined before local state is
            // cleared. Local state is cleared whatever the server answers.
            val serverLogout = launch {
                runCatching {
                    UserService.logout().awaitBodyOnError()
                }
            }
            BroadcastUtils.sendBroadcast("user.logout") {
                // The id is read before saveUser(null) below resets the tracker to 0, so receivers
                // get the id of the user who is leaving.
                it.putExtra("uid", AccountTracker.currentUserId())
            }

            serverLogout.join()
            saveUser(null)
            saveLoginInfo(null)
            PersistentCookieStore.getInstance().clear()
            SessionCleaner.clear()
        }
    }

    /**
     * Fetches the user info in the caller's scope, converts it with toUser and saves it; nothing
     * here catches a failed fetch, so it reaches the caller.
     */
    suspend fun refreshUser(scope: CoroutineScope): User {
        val userInfoDeferred = scope.async {
            UserService.fetchUserInfo().awaitBodyOnError()
        }
        listOf(userInfoDeferred).awaitAll()
        // The user is saved only after the response body has arrived.
        val user = userInfoDeferred.await().toUser()
        saveUser(user)
        return user
    }

    @Synchronized
    fun saveUser(user: User?) {
        cachedUser = user
        // Cached fs info is cleared on every save, both when a user is set and when it is removed.
        UserFsInfoStore.getInstance().clearUserFsInfo(null)
        PreferenceStore.put("business.common.pref", PREF_LOGIN_USER, JsonMapper.toJson(user), true)
        if (user != null) {
            AccountTracker.updateUserId(user.userId)
            AccountTracker.updateUserNick(user.nickname)
        } else {
            // A zero id and an empty nickname mark the tracker as signed out.
            AccountTracker.updateUserId(0L)
            AccountTracker.updateUserNick("")
        }
    }

    /**
     * Token login clears any login info and sets the account id to TOURIST_ plus the user id, for
     * example TOURIST_42.
     */
    fun loginWithToken(user: User, token: String) {
        saveUser(user)
        saveLoginInfo(null)
        AccountTracker.updateAccountId("TOURIST_${user.userId}")
        TokenStore.getInstance().saveToken(token)
        BroadcastUtils.sendBroadcast("action.account.login")
    }

    fun loginWithAccount(loginInfo: LoginInfo, user: User) {
        // The token is cleared first, so an account login does not keep a token left from an
        // earlier token login.
        TokenStore.getInstance().clear()

        saveUser(user)
        saveLoginInfo(loginInfo)

        // A blank account with accountType 2 and userId 42 gives USER_2_42; a non-blank account is
        // used as it is.
        val accountId =
            loginInfo.account.takeUnless { it.isBlank() }
                ?: "USER_${loginInfo.accountType}_${user.userId}"
        AccountTracker.updateAccountId(accountId)

        //认证成功
        BroadcastUtils.sendBroadcast("action.account.login")
    }

    @Synchronized
    fun saveLoginInfo(loginInfo: LoginInfo?) {
        cachedLoginInfo = loginInfo
        PreferenceStore.put("business.common.pref", PREF_LOGIN_INFO, JsonMapper.toJson(loginInfo))
    }

}
