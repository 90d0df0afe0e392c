package com.vallenix.android.network.cookie

import android.content.Context
import com.blankj.utilcode.util.Utils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The API client's cookie jar (the server keeps the login session in a cookie). Every cookie the
 * server sets is kept in the app's preferences, so it survives a restart, until it expires, the
 * server clears it, or logout calls clear().
 */
class PersistentCookieStore(context: Context) : CookieJar {

    private val prefs = context.getSharedPreferences("network.cookies", Context.MODE_PRIVATE)

    /** domain|path|name -> cookie; read from the preferences once. */
    private val cookies: MutableMap<String, Cookie> = LinkedHashMap<String, Cookie>().apply {
        prefs.all.forEach { (key, value) ->
            val domain = key.substringBefore('|')
            Cookie.parse("http://$domain/".toHttpUrl(), value as String)?.let { put(key, it) }
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
            if (cookie.expiresAt <= System.currentTimeMillis()) {
                this.cookies.remove(key)
                editor.remove(key)
            } else {
                this.cookies[key] = cookie
                editor.putString(key, cookie.toString())
            }
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.values.filter { it.expiresAt > now && it.matches(url) }
    }

    @Synchronized
    fun clear() {
        cookies.clear()
        prefs.edit().clear().apply()
    }

    companion object {
        private val store by lazy { PersistentCookieStore(Utils.getApp()) }

        @JvmStatic
        fun getInstance(): PersistentCookieStore = store
    }
}
