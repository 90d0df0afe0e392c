/*
 * Runs the assigned action for every broadcast received; action must be set before the first
 * broadcast arrives, or lateinit throws.
 */
package com.vallenix.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HeadsetObserverReceiver : BroadcastReceiver() {

    lateinit var action: Runnable

    override fun onReceive(context: Context, intent: Intent) {
        action.run()
    }
}
