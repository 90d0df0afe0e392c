/*
 * Each invoke builds a new view-model factory with a single initializer. modelClass is the only
 * class registered in it, and creation calls the producer through
 * ActivityViewModelFactoryInitializer.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

internal class ActivityViewModelFactoryProducer<VM: ViewModel>(
    private val modelClass: Class<VM>,
    private val producer: () -> VM,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val vps = arrayOf(
            ViewModelInitializer(
                modelClass,
                ActivityViewModelFactoryInitializer(producer),
            )
        )
        // The spread operator hands the one-element array to the vararg list of initializers.
        return ViewModelProvider.Factory.from(*vps)
    }
}
