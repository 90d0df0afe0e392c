/*
 * Observer base that stores its Disposable from onSubscribe and registers with a LifecycleOwner so
 * the subscription is disposed when the owner is destroyed. Registration happens on the main
 * thread, posted there when the constructor runs elsewhere. Without an owner no registration
 * occurs and this class never disposes the subscription.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class LifecycleApiObserver<T>
        implements Observer<T>, LifecycleObserver {

    public Disposable disposable;

    public LifecycleApiObserver(final LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread, register immediately instead of posting.
                registerLifecycle(lifecycleOwner);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(() -> registerLifecycle(lifecycleOwner));
            }
        }
    }

    private void disposeSubscription() {
        // Skips a subscription that has not started or is already disposed, so repeated destroy
        // events are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void registerLifecycle(final LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposeSubscription();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onComplete() {
    }
}
