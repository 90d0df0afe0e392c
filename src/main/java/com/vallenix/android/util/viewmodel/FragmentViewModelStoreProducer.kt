/*
 * Exposes a Fragment's own view-model store, so models kept through it are scoped to that fragment
 * rather than to its activity.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProducer(
    private val fragment: Fragment,
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
