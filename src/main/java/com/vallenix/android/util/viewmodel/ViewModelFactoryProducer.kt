/*
 * Each invoke creates a fresh factory that holds one ViewModelInitializer for modelClass. That
 * initializer wraps the producer in ViewModelFactoryInitializer, so creation ignores the extras.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

internal class ViewModelFactoryProducer<VM: ViewModel>(
    private val modelClass: Class<VM>,
    private val producer: () -> VM,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val vps = arrayOf(
            ViewModelInitializer(
                modelClass,
                ViewModelFactoryInitializer(producer),
            )
        )
        // Spreading the array passes the single initializer as the factory's vararg argument.
        return ViewModelProvider.Factory.from(*vps)
    }
}
