/*
 * Captures the generic type Map<String, Object> so that Gson can parse configuration JSON into a
 * map.
 */
package com.vallenix.android.log;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class LogConfigLoader$2 extends TypeToken<Map<String, Object>> {
	public final LogConfigLoader owner;

	public LogConfigLoader$2(LogConfigLoader loader) {
		owner = loader;
	}
}
