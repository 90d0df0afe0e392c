/*
 * Lifecycle observer that, when its owner is destroyed, removes the assigned activity from the
 * list SlideVerifyManager checks on manual dialog close.
 */
package com.vallenix.android.business.common.security.verification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.common.activity.FbActivity

class FinishWhenManualCloseObserver : DefaultLifecycleObserver {

    /**
     * Must be assigned before onDestroy runs, or the lateinit access throws.
     */
    lateinit var activity: FbActivity

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        SlideVerifyManager.activities.remove(activity)
    }
}
