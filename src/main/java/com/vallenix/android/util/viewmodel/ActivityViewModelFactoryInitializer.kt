/*
 * Adapts a no-argument view-model producer to the initializer form that takes CreationExtras. The
 * extras are never read, so the producer alone builds each instance.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelFactoryInitializer<VM: ViewModel>(
    private val producer: () -> VM,
): (CreationExtras) -> VM {

    override fun invoke(p1: CreationExtras): VM {
        return producer()
    }
}
