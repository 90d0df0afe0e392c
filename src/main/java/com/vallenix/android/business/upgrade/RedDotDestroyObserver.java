/*
 * Lifecycle observer that clears the red dot through RedDotHelper when the observed owner is
 * destroyed; other lifecycle events do nothing.
 */
package com.vallenix.android.business.upgrade;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.RedDotHelper;

class RedDotDestroyObserver implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        RedDotHelper.clearRedDot();
    }
}
