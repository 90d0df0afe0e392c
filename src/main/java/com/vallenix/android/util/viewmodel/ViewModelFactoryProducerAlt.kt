/*
 * Each invoke builds a new single-initializer factory, binding modelClass to the producer through
 * ViewModelFactoryInitializerAlt. modelClass is the only class the factory registers.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

internal class ViewModelFactoryProducerAlt<VM: ViewModel>(
    private val modelClass: Class<VM>,
    private val producer: () -> VM,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val vps = arrayOf(
            ViewModelInitializer(
                modelClass,
                ViewModelFactoryInitializerAlt(producer),
            )
        )
        // The spread operator turns the one-element array into the vararg argument that from
        // expects.
        return ViewModelProvider.Factory.from(*vps)
    }
}
