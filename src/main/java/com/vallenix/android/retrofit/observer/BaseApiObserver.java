/*
 * Lifecycle-bound observer whose subclasses receive each non-null value through onResult; by
 * default the subscription is disposed when the owner reaches ON_DESTROY.
 */
package com.vallenix.android.retrofit.observer;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseApiObserver<T> extends BaseObserver<T> {
    public BaseApiObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseApiObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        super(lifecycleOwner, lifecycleEvent);
    }

    public BaseApiObserver() {
        this(null);
    }

    @Override
    public final void onData(T result) {
        onResult(result);
    }

    public abstract void onResult(T result);
}
