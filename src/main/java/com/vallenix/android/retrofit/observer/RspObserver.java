/*
 * Passes the payload of a successful BaseRsp with data to onRspSuccess; failed replies and
 * successful replies without data both go to onNoData.
 */
package com.vallenix.android.retrofit.observer;

import com.vallenix.android.retrofit.data.BaseRsp;

@Deprecated
public abstract class RspObserver<T> extends ApiObserver<BaseRsp<T>> {

    @Override
    public void onData(BaseRsp result) {
        if (result.isSuccess() && result.getData() != null) {
            onRspSuccess(result.getData());
        } else {
            onNoData(result);
        }
    }

    public abstract void onRspSuccess(Object result);

    public void onNoData(BaseRsp result) {

    }
}
