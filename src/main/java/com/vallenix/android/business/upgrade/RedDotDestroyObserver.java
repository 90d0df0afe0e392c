package com.vallenix.android.business.upgrade;

import unnamed.LifecycleOwner;
import unnamed.LifecycleObserver;
import unnamed.RedDotHelper;

class RedDotDestroyObserver implements LifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clears the red dot when the lifecycle owner is destroyed.
        RedDotHelper.clearRedDot();
        throw null;
    }
}
