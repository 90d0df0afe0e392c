/*
 * Lifecycle observer that sets the value stored in KeyboardHeightHolder to null when the observed
 * owner is destroyed.
 */
package com.vallenix.android.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import unnamed.KeyboardHeightHolder

class KeyBoardHeightProviderObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            KeyboardHeightHolder.set(null)
        }
    }
}
