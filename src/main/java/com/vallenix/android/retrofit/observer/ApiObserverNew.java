/*
 * Observer for Retrofit calls that treats both non-2xx Responses and BaseRsp replies with a
 * failing code as errors, so onData sees only successful values. Every error goes through
 * handleError, which asks shouldShowError whether to toast and then calls showError; onFinish runs
 * after either path.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ArrayUtils2;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class ApiObserverNew<T> extends LifecycleApiObserver<T> {
    public ApiObserverNew(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public ApiObserverNew() {
        this(null);
    }

    public static void showError(Throwable t, boolean showToast) {
        boolean isToastShowed = false;
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();
            // The global error callback runs for any HttpException, even when showToast is false.
            BaseObserver.isCodeHandled(code, t);
            isToastShowed = BaseObserver.showErrorToast(code, t, null);
        }

        if (showToast) {
            // A wrong device time message takes priority over every other toast and ends the
            // method.
            if (BaseObserver.isWrongDeviceTime(t)) {
                ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
                return;
            }
            if (!isToastShowed) {
                // Only an ApiRspContentException supplies its own message; if that is empty, or
                // the error is of any other type, a fixed generic message is shown instead.
                String msg = null;
                if (t instanceof ApiRspContentException) {
                    msg = ((ApiRspContentException) t).getMessage();
                }
                if (ArrayUtils2.isEmpty(msg)) {
                    ToastUtils.showShort("网络错误，请稍后重试");
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        }
    }

    /**
     * Default shows an error toast when an error occurred.
     * Override this method and return false to suppress the default error toast.
     **/
    public boolean shouldShowError(Throwable throwable) {
        return true;
    }

    /**
     * If you want to handle {@link Throwable} by yourself.Please override this method and invoke super.handleError
     * when you need default handle.
     **/
    public void handleError(Throwable t) {
        showError(t, shouldShowError(t));
    }

    public abstract void onData(T result);

    public void onFinish() {
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
        onFinish();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof Response) {
            Response rsp = (Response) t;
            int code = rsp.code();
            if (code < 200 || code >= 300) {
                onError(new HttpException(rsp));
                return;
            }
        }

        if (t instanceof BaseRsp) {
            BaseRsp rsp = (BaseRsp) t;
            if (!rsp.isSuccess()) {
                // A reply whose code is not 1 becomes an ApiRspContentException carrying its code
                // and message, so it follows the same error path as an HTTP failure.
                onError(new ApiRspContentException(rsp.getCode(), rsp.getMsg()));
                return;
            }
        }

        // onFinish follows onData here, matching the call after handleError in onError.
        onData(t);
        onFinish();
    }

    @Override
    public final void onComplete() {
    }
}
