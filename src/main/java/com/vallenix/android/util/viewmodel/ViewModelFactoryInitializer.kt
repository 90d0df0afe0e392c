/*
 * Adapts a no-argument producer to the initializer form that takes CreationExtras. The extras
 * argument is ignored, so the producer alone builds each model.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactoryInitializer<VM: ViewModel>(
    private val producer: () -> VM,
): (CreationExtras) -> VM {

    override fun invoke(p1: CreationExtras): VM {
        return producer()
    }
}
