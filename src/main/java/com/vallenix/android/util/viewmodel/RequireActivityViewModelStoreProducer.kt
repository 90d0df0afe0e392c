/*
 * Lets a fragment reach its host activity's view-model store, so it shares models with that
 * activity. requireActivity throws IllegalStateException while the fragment is detached.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityViewModelStoreProducer(
    private val fragment: Fragment,
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
