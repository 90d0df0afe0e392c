/*
 * Supplies a Fragment's default view-model provider factory as a no-argument function that is
 * evaluated again at every call.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryProducer(
    private val fragment: Fragment,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
