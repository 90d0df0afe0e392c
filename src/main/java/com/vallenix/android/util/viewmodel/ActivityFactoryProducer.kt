/*
 * Supplies a FragmentActivity's default view-model provider factory as a no-argument function,
 * reading the property afresh each time it is invoked.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val activity: FragmentActivity,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
