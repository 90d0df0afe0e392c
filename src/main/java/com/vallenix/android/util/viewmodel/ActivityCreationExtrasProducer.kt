/*
 * Supplies a FragmentActivity's default view-model creation extras as a no-argument function,
 * reading the activity's property again on every call.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val activity: FragmentActivity,
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
