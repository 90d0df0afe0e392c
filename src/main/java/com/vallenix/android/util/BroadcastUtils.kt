package com.vallenix.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.Utils

/**
 * In-app broadcasts by action (LocalBroadcastManager of the application): one part sends an
 * action, every listener registered for it is called on the main thread.
 */
object BroadcastUtils {

    /**
     * Calls listener with each intent sent for action, for as long as the process lives.
     */
    @JvmStatic
    fun register(action: String, listener: (Intent) -> Unit): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                listener(intent)
            }
        }
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(receiver, IntentFilter(action))
        return receiver
    }

    /**
     * Sends action; fill adds extras to the intent first.
     */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: (Intent) -> Unit = {}) {
        val intent = Intent(action)
        fill(intent)
        LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent)
    }
}
