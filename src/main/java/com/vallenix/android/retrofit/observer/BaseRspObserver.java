/*
 * Unwraps BaseRsp replies: success with a payload goes to onData2, success without one to
 * onNoData, and a failing code to handleError as an ApiRspContentException.
 */
package com.vallenix.android.retrofit.observer;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

public abstract class BaseRspObserver<T> extends BaseObserver<BaseRsp<T>> {
    @Override
    public final void onData(BaseRsp<T> baseRsp) {
        if (baseRsp.isSuccess()) {
            if (baseRsp.getData() != null) {
                onData2(baseRsp.getData());
            } else {
                onNoData(baseRsp);
            }
        } else {
            int code = baseRsp.getCode();
            String msg = baseRsp.getMsg();
            // The reply's own code is passed where other paths pass an HTTP status, so the global
            // callback receives it.
            handleError(code, new ApiRspContentException(code, msg));
        }
    }

    public abstract void onData2(T data);

    public void onNoData(BaseRsp<T> baseRsp) {

    }
}
