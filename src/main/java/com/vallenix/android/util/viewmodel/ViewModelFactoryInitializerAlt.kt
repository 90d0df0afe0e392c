/*
 * Turns a no-argument producer into a function of CreationExtras that discards the extras and
 * returns whatever the producer builds.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactoryInitializerAlt<VM: ViewModel>(
    private val producer: () -> VM,
): (CreationExtras) -> VM {

    override fun invoke(p1: CreationExtras): VM {
        return producer()
    }
}
