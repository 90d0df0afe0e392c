/*
 * Base observer usable for Observable, Single and Maybe streams that ties the subscription to a
 * LifecycleOwner and routes every outcome to onData or handleError. The Disposable saved in
 * onSubscribe is disposed when the owner reaches the chosen lifecycle event. Each onNext or
 * onError call is bracketed by onBeforeRequest and onAfterRequest, and Single success is forwarded
 * to onNext. Static helpers delegate error toasts, error callbacks and certificate time checks to
 * the shared ApiErrorHandler instance.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import unnamed.ApiErrorHandler;
import androidx.lifecycle.LifecycleOwner;

public abstract class BaseObserver<T>
        implements Observer<T>, SingleObserver<T>, MaybeObserver<T>, LifecycleObserver {
    /**
     * Selects which of onPause, onStop or onDestroy disposes the subscription; the other two do
     * nothing.
     */
    public final Lifecycle.Event lifecycleEvent;

    public Disposable disposable;

    public BaseObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseObserver(final LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
        if (lifecycleOwner != null) {
            // Lifecycle observers are added on the main thread, so off that thread the
            // registration is posted there and may happen after the constructor returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                bindLifecycle(lifecycleOwner);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(() -> bindLifecycle(lifecycleOwner));
            }
        }
    }

    public BaseObserver() {
        this(null);
    }

    public static interface ErrorHandler {
        public boolean handle(int httpCode, Throwable exception);
    }

    public static boolean isCodeHandled(int httpCode, Throwable throwable) {
        if (throwable == null) { // protect from NPE
            return false;
        }
        return ApiErrorHandler.instance.invokeErrorCallback(httpCode, throwable);
    }

    public static boolean isWrongDeviceTime(Throwable throwable) {
        if (throwable == null) { // protect from NPE
            return false;
        }
        return ApiErrorHandler.instance.isCertificateTimeInvalid(throwable);
    }

    public static boolean showErrorToast(int code, Throwable throwable, String backoup) {
        if (throwable == null) {
            return false;
        }

        // When no fallback text is given a fixed default message is passed.
        return ApiErrorHandler.instance.showError(throwable, backoup != null ? backoup : "网络不可用");
    }

    public final void bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void handleError(int code, Throwable exception) {
        // The toast is shown before the global callback for the code runs.
        showErrorToast(code, exception, null);
        isCodeHandled(code, exception);
    }

    public void onAfterRequest() {

    }

    public void onBeforeRequest() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY && disposable != null
                && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public final void onError(Throwable e) {
        onBeforeRequest();
        // Errors that carry no HTTP status, such as a socket timeout, are handled with code 0.
        int httpCode = 0;
        if (e instanceof HttpException) {
            httpCode = ((HttpException) e).code();
        } else if (e instanceof HttpStatusException) {
            httpCode = ((HttpStatusException) e).getStatusCode();
        }
        handleError(httpCode, e);
        onAfterRequest();
    }

    @Override
    public final void onNext(T t) {
        onBeforeRequest();
        if (t == null) {
            // A null value is treated as an empty-content error with code 0 instead of being
            // passed to onData.
            handleError(0, ApiRspContentException.Companion.emptyContentException());
        } else {
            onData(t);
        }
        onAfterRequest();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (lifecycleEvent == Lifecycle.Event.ON_STOP && disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so the lifecycle handlers can dispose it later; it stays null until subscription.
        disposable = d;
    }

    @Override
    public final void onSuccess(T t) {
        onNext(t);
    }

    public abstract void onData(T result);

    @Override
    public final void onComplete() {

    }
}
