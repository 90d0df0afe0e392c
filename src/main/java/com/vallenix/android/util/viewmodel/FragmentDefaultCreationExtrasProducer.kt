/*
 * Returns the Fragment's defaultViewModelCreationExtras each time it is invoked, packaged as a
 * function so the lookup happens only when it is needed.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentDefaultCreationExtrasProducer(
    private val fragment: Fragment,
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.defaultViewModelCreationExtras
    }
}
