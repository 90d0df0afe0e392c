/*
 * Forwards a received PrivacyData to callback only if ArrayUtils2.isNotEmpty accepts its update
 * text, which is null unless the template is the privacy one.
 */
package com.vallenix.android.business.common.privacy;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.ArrayUtils2;
import unnamed.PrivacyCallback;

class PrivacyUpdateObserver extends BaseRspObserver<PrivacyData> {

    public PrivacyCallback callback;

    @Override
    public void onData2(PrivacyData data) {
        if (ArrayUtils2.isNotEmpty(data.getUpdateText())) {
            callback.onPrivacyUpdate(data);
        }
    }
}
