package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.vallenix.android.json.JsonMapper
import java.lang.reflect.Type

/**
 * The app's key/value store: named SharedPreferences files ("sp"), one value per key. Booleans,
 * numbers and strings are stored as themselves, other objects as JSON (JsonMapper).
 */
object PreferenceStore {

    private lateinit var app: Application

    private var logSink: ((String, Map<String, String>, String) -> Unit)? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /**
     * Receives a line (tag, fields, message) for each value that cannot be read as asked.
     */
    @JvmStatic
    fun setLogSink(sink: (tag: String, fields: Map<String, String>, msg: String) -> Unit) {
        logSink = sink
    }

    private fun prefs(sp: String): SharedPreferences = app.getSharedPreferences(sp, Context.MODE_PRIVATE)

    /**
     * Reads the value as the type of default (Boolean, Int, Long, Float or String); default when
     * the key is absent or holds another type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(sp: String, key: String, default: T): T {
        val prefs = prefs(sp)
        if (!prefs.contains(key)) {
            return default
        }
        return try {
            when (default) {
                is Boolean -> prefs.getBoolean(key, default)
                is Int -> prefs.getInt(key, default)
                is Long -> prefs.getLong(key, default)
                is Float -> prefs.getFloat(key, default)
                else -> prefs.getString(key, default as String?)
            } as T
        } catch (e: ClassCastException) {
            logSink?.invoke("preference", mapOf("sp" to sp, "key" to key), "read failed: ${e.message}")
            default
        }
    }

    /**
     * Booleans, Int, Long, Float and String are stored as such, null removes the key, and any
     * other value is stored as its JSON. commit writes at once; otherwise the write is applied in
     * the background.
     */
    @JvmStatic
    @JvmOverloads
    fun put(sp: String, key: String, value: Any?, commit: Boolean = false) {
        val editor = prefs(sp).edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, JsonMapper.toJson(value))
        }
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @JvmStatic
    fun putBoolean(sp: String, key: String, value: Boolean) = put(sp, key, value)

    @JvmStatic
    fun <T> getValue(sp: String, key: String, default: T): T = get(sp, key, default)

    @JvmStatic
    fun putValue(sp: String, key: String, value: Any?) = put(sp, key, value)

    /**
     * The object stored as JSON under key, read as type; null when absent.
     */
    @JvmStatic
    fun <T> getObject(sp: String, key: String, type: Type): T? {
        val json = get<String?>(sp, key, null) ?: return null
        return JsonMapper.fromJson(json, type)
    }

    @JvmStatic
    fun remove(sp: String, key: String) {
        prefs(sp).edit().remove(key).apply()
    }
}
