/*
 * Source of log store credentials, for the initial fetch and for token refreshes.
 */
package com.vallenix.android.log.aliyun;

import io.reactivex.Observable;

public interface ILogStore {

    Observable<AliLogClient.LogStoreInfo> getLogStore();

    Observable<AliLogClient.LogStoreInfo> refreshLogStore();
}
