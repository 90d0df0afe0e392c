/*
 * Receives VersionInfo results from the API observer base class through onData.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

class UpgradeInfoObserver extends ApiObserverNew<VersionInfo> {

    @Override
    public void onData(VersionInfo data) {
        throw null;
    }

}
