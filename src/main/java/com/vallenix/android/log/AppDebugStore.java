/*
 * Implements ILogStore by forwarding both the cached lookup and the refresh to the log store held
 * by LogHolder's shared instance, adding no logic of its own.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;

import io.reactivex.Observable;

import unnamed.LogHolder;

public class AppDebugStore implements ILogStore {
	@Override
	public Observable<AliLogClient.LogStoreInfo> getLogStore() {

		return LogHolder.instance.logStore.getLogStore();
	}

	@Override
	public Observable<AliLogClient.LogStoreInfo> refreshLogStore() {
		return LogHolder.instance.logStore.refreshLogStore();
	}
}
