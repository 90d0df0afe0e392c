/*
 * Keeps one shared manager that fetches the user's recommendation settings from RecommendApi,
 * uploads changes to it, and caches the latest config as JSON in the business_setting preference
 * store. Each successful fetch or upload writes the cache through saveConfig before the caller's
 * callback runs. Creating the instance also registers a local broadcast receiver, so each account
 * login triggers a silent refetch that fills the cache under the new user's key.
 */
package com.vallenix.android.setting.base.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import io.reactivex.schedulers.Schedulers;

import androidx.core.util.Consumer;

import com.vallenix.android.json.JsonMapper;
import unnamed.RecommendApi;
import unnamed.IdentityCodeProvider;
import unnamed.PreferenceStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Access and observe user's recommend configuration.
 */
public class RecommendManager {

    /**
     * Null until getInstance first runs; getInstanceIfPresent returns it unchanged and does not
     * create it.
     */
    public static RecommendManager instance;

    /**
     * Get the RecommendManager instance, never be null
     */
    public static RecommendManager getInstance() {
        if (instance == null) {
            synchronized (RecommendManager.class) {
                if (instance == null) {
                    instance = new RecommendManager();
                    // Refresh the config whenever an account logs in.
                    IntentFilter filter = new IntentFilter("action.account.login");
                    // The receiver is registered only when the instance is first created, so
                    // repeated getInstance calls add no duplicate receivers.
                    LocalBroadcastManager.getInstance(AppRuntime.getInstance().getApplication()).registerReceiver(new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // instance was set before this receiver was registered, so the lookup
                            // finds it; the empty callback discards the result and keeps only the
                            // caching side effect.
                            getInstanceIfPresent().fetchConfig(rc -> {
                            });
                        }
                    }, filter);
                }
            }
        }
        return instance;
    }

    /**
     * Get the RecommendManager instance, if present
     * <p>
     * won't initialize it like {@link RecommendManager#getInstance}
     */
    public static RecommendManager getInstanceIfPresent() {
        return instance;
    }

    /**
     * Fetch latest remote configuration, and invoke with null on error
     *
     * @param callback callback with received config
     */
    public void fetchConfig(Consumer callback) {
        // No schedulers are applied here, unlike uploadConfig, so the callback runs on whatever
        // thread the getConfig Observable emits on.
        RecommendApi.getInstance().getConfig()
                .subscribe(new BaseRspObserver<RecommendConfig>() {
                    @Override
                    public void onData2(RecommendConfig config) {
                        // The cache is written before the callback, so code reading the cache
                        // inside the callback sees the new config.
                        saveConfig(RecommendManager.this, config);
                        callback.accept(config);
                    }

                    @Override
                    public void handleError(int errorCode, Throwable e) {
                        super.handleError(errorCode, e);
                        // Every error reaches the caller as null; RecommendSwitchActivity treats
                        // null as a failed load and closes.
                        callback.accept(null);
                    }
                });
    }

    public static void saveConfig(RecommendManager manager, RecommendConfig config) {
        manager.cacheConfig(config);
    }

    public final String cacheKey() {
        // The key embeds the user id with no separator, e.g. user 42 gives setting.recommend42, so
        // each account keeps its own cached copy.
        return "setting.recommend" + IdentityCodeProvider.getInstance().getUserId();
    }

    public final void cacheConfig(RecommendConfig config) {
        PreferenceStore.put("business_setting", cacheKey(), JsonMapper.toJson(config));
    }

    /**
     * Upload to server and save to local on success;
     * the callback, if any, receives whether the upload succeeded
     *
     * @param config new, modified config
     */
    public void uploadConfig(RecommendConfig config, Consumer callback) {
        // Both subscription and observation use the io scheduler, so the callback runs off the
        // main thread.
        RecommendApi.getInstance().updateConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onData2(Boolean aBoolean) {
                        // Caches the config that was sent, not a server copy; the Boolean payload
                        // is ignored, so any successful response counts as success.
                        saveConfig(RecommendManager.this, config);
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void handleError(int errorCode, Throwable e) {
                        super.handleError(errorCode, e);
                        // callback is optional here, while fetchConfig calls its callback without
                        // a null check.
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
    }

}
