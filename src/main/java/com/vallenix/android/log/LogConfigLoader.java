/*
 * Fetches a JSON configuration over HTTP, keeps the parsed map in memory, and turns selected
 * sections of it into log store connection details. createLogStore returns an ILogStore whose
 * getLogStore reuses the cached map when there is one and whose refreshLogStore always fetches
 * again; both map the result through the same key lookup. setConfig must supply the URL before any
 * fetch that misses the cache.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 从配置地址加载日志存储配置,并据此创建日志存储
 */
public class LogConfigLoader {
	public String url;
	/**
	 * When true, the configuration sits under a top-level data key, and only that sub-map is
	 * cached.
	 */
	public boolean dataWrapped = false;

	public static LogConfigLoader instance = null;

	public Map cachedConfig;

	public static Observable fetchConfigOf(LogConfigLoader loader, boolean useCache) {
		return loader.fetchConfig(useCache);
	}

	/**
	 * Lazily creates one shared loader, checking again inside the lock so that concurrent first
	 * calls create only one instance.
	 */
	public static LogConfigLoader getInstance() {

		if (instance == null) {
			synchronized (LogConfigLoader.class) {

				if (instance == null) {
					instance = new LogConfigLoader();
				}
			}
		}

		return instance;
	}

	public final Observable fetchConfig(final boolean use_cache) {

		// A cache hit emits at once on the subscriber's thread; only the network path is moved
		// onto the io scheduler.
		if (use_cache && cachedConfig != null){
			return Observable.just(cachedConfig);
		}

		return Observable.create(new ObservableOnSubscribe<Map>() {
			@Override
			public void subscribe(@NonNull ObservableEmitter<Map> e) throws Exception {

				OkHttpClient client = new OkHttpClient();

				Request request = new Request.Builder()
						.url(url)
						.header("User-Agent", "vallenix-android")
						.build();

				// Runs synchronously. Each subscription to the cache-miss path performs its own
				// request, and the cache is replaced only after the body parses.
				Response response = client.newCall(request).execute();

				Gson gson = new Gson();
				Map config = gson.fromJson(response.body().string(),
						new LogConfigLoader$2(LogConfigLoader.this).getType());

				if (dataWrapped) {
					cachedConfig =  (Map) config.get("data");
				} else {
					cachedConfig = config;
				}

				e.onNext(cachedConfig);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io());
	}

	public ILogStore getDebugLogStore() {
		return createLogStore("debugLogStore");
	}

	public final ILogStore createLogStore(final String key) {
		return new ILogStore() {

			public final Observable fetchLogStore(final boolean use_cache) {

				return fetchConfig(use_cache).map(new Function<Map, AliLogClient.LogStoreInfo>() {

					@Override
					public AliLogClient.LogStoreInfo apply(@NonNull Map config) throws Exception {
						Map log_store_config = (Map<String, Object>)config.get(key);
						// Gson reads JSON numbers as doubles, so an effectiveTime of 3600 arrives
						// as "3600.0". Parsing it as a float and truncating yields 3600.
						return new AliLogClient.LogStoreInfo(
								"https://" + config.get("endPoint").toString(),
								log_store_config.get("project").toString(),
								log_store_config.get("store").toString(),
								config.get("accessKeyID").toString(),
								config.get("accessKeySecret").toString(),
								config.get("securityToken").toString(),
								(int)Float.parseFloat(config.get("effectiveTime").toString()));
					}
				});
			}

			@Override
			public Observable getLogStore() {
				return fetchLogStore(true);
			}

			@Override
			public Observable refreshLogStore() {
				return fetchLogStore(false);
			}
		};
	}

	public void setConfig(String url, boolean wrapped) {
		this.url = url;
		dataWrapped = wrapped;
	}
}
