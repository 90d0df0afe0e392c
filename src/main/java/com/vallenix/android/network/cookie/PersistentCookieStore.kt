package com.vallenix.android.network.cookie

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The API client's cookie jar (the server keeps the login session in a cookie). Every cookie the
 * server sets is kept in the app's preferences, so it survives a restart, until it expires, the
 * server clears it, or logout calls clear(). Each change is committed on the calling thread (an
 * OkHttp thread for responses), so it does not wait on the app's other pending preference writes.
 */
class PersistentCookieStore private constructor(private val context: () -> Context) : CookieJar {

    constructor(context: Context) : this({ context })

    private val prefs: SharedPreferences
        get() = context().getSharedPreferences("network.cookies", Context.MODE_PRIVATE)

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            // domain|path|name: a cookie of the same key replaces the kept one
            val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
            if (cookie.expiresAt <= System.currentTimeMillis()) {
                editor.remove(key)
            } else {
                editor.putString(key, cookie.toString())
            }
        }
        editor.commit()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return prefs.all.mapNotNull { (key, value) ->
            Cookie.parse("http://${key.substringBefore('|')}/".toHttpUrl(), value as String)
        }.filter { it.expiresAt > now && it.matches(url) }
    }

    @Synchronized
    fun clear() {
        prefs.edit().clear().commit()
    }

    companion object {
        private val store = PersistentCookieStore { Utils.getApp() }

        @JvmStatic
        fun getInstance(): PersistentCookieStore = store
    }
}
