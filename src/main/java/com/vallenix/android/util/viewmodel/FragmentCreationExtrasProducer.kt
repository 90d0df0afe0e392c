/*
 * Supplies a Fragment's default view-model creation extras as a no-argument function, read from
 * the fragment at each call.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasProducer(
    private val fragment: Fragment,
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.defaultViewModelCreationExtras
    }
}
