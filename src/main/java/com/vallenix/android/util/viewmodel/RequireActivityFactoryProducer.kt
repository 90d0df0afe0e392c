/*
 * Supplies the host activity's default view-model factory to a fragment. requireActivity throws
 * IllegalStateException if this is invoked while the fragment is not attached.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class RequireActivityFactoryProducer(
    private val fragment: Fragment,
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
