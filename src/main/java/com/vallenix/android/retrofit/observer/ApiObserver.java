/*
 * Base observer for Retrofit calls that sends results to onData and shows a toast for each kind of
 * failure. onNext sends non-2xx Retrofit Responses to onError; everything else reaches onData,
 * then onFinish, then an optional toast for failed BaseRsp replies. onError wraps the error in an
 * ApiException, so handleThrowable examines the wrapped error through getCause.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Response;

import androidx.lifecycle.LifecycleOwner;

/**
 * 所有call的异常需要兼容, 使用observer拦截异常随着而来的有全局HTTP状态码的处理以及Toast显示等
 */
@Deprecated
public abstract class ApiObserver<T> extends LifecycleApiObserver<T> {
    public ApiObserver(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public ApiObserver() {
        this(null);
    }

    @Override
    public void onComplete() {
    }

    public void handleApiException(ApiException ex) {
        if (ex != null) {
            ex.printStackTrace();
        }
        handleThrowable(ex);
    }

    public abstract void onData(T result);

    // Called after data or error handling; subclasses may override.
    public void onFinish() {
    }

    public final void showErrorToast(Object t) {
        if (t instanceof BaseRsp) {
            BaseRsp baseRsp = (BaseRsp) t;
            if (!baseRsp.isSuccess() && shouldShowToast(baseRsp.getCode())) {
                ToastUtils.showShort(baseRsp.getMsg());
            }
        }
    }

    public void handleThrowable(Throwable throwable) {
        if (throwable == null) { // protect from NPE
            return;
        }
        // Because onError wraps the original error, getCause here is the error RxJava delivered; a
        // bare SocketTimeoutException therefore lands in this branch.
        if (throwable.getCause() instanceof SocketTimeoutException) {
            ToastUtils.showShort("请求超时");
        } else if (throwable.getCause() instanceof HttpException) {
            HttpException httpException = (HttpException) throwable.getCause();
            // An HTTP failure shows the shared error toast and then runs the global error callback
            // with the status code.
            BaseObserver.showErrorToast(httpException.code(), httpException, null);
            BaseObserver.isCodeHandled(httpException.code(), httpException);
        } else if (BaseObserver.isWrongDeviceTime(throwable)) {
            ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
        } else {
            ToastUtils.showShort("网络不可用");
        }
    }

    /**
     * 当onNext中的对象是BaseRsp并且code fail时是否显示MSG的Toast
     */
    public boolean shouldShowToast(int code) {
        // Returning false means showErrorToast never shows the message unless a subclass overrides
        // this.
        return false;
    }

    @Override
    public void onError(Throwable e) {
        handleApiException(new ApiException(e));
        onFinish();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof Response) {
            Response rsp = (Response) t;
            int code = rsp.code();
            // For example a 404 Response is turned into an HttpException and never reaches onData.
            if (code < 200 || code >= 300) {
                onError(new HttpException(rsp));
                return;
            }
        }
        onData(t);
        onFinish();
        showErrorToast(t);
    }
}
