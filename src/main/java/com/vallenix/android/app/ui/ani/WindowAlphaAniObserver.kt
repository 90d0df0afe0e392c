/*
 * Runs the callback stored in destroyCallback when the observed lifecycle reaches ON_DESTROY.
 */
package com.vallenix.android.app.ui.ani

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer

class WindowAlphaAniObserver : LifecycleEventObserver {
    /**
     * Must be assigned before the owner is destroyed; otherwise the first ON_DESTROY access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var destroyCallback: Consumer<Void?>

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyCallback.accept(null)
        }
    }
}
