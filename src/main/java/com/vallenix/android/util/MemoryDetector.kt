/*
 * Creating a MemoryDetector starts the memory watchers: pressure polling, trim callbacks,
 * MemoryWatcher, and the GC log monitor except on vivo devices. The companion collects a snapshot
 * of heap, PSS and system memory figures as string pairs. memoryInfo gathers these pairs into a
 * map, and reportMemoryInfo hands that map to a callback, moving the work off the main thread when
 * needed.
 */
package com.vallenix.android.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import unnamed.MemoryWatcher

class MemoryDetector {

    init {
        MemoryPressureDetector()
        MemoryTrimDetector()
        MemoryWatcher()
        // GC log monitoring is not started on vivo devices
        if (!AllocSpaceMonitor.isVivo()) {
            AllocSpaceMonitor()
        }
    }

    companion object {

        fun appendMemoryInfo(append: (String, String) -> Unit) {
            // The page lookup is best effort: any exception just omits the page entry, and a null
            // activity records an empty string.
            try {
                val activity = ActivityUtils.getTopActivity()
                append("page", activity?.javaClass?.name ?: "")
            } catch (e: Exception) {}
            val runtime = Runtime.getRuntime()
            // Runtime figures are bytes divided by 1024, so they are in KB; for example, a
            // 268435456-byte max heap is recorded as 262144.
            append("runtime.maxMemory", (runtime.maxMemory() / 1024).toString())
            append("runtime.totalMemory", (runtime.totalMemory() / 1024).toString())
            append("runtime.freeMemory", (runtime.freeMemory() / 1024).toString())

            val memoryInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryInfo)
            // PSS values from Debug.MemoryInfo are already in KB, so they are not divided.
            append("dalvikPss", memoryInfo.dalvikPss.toString())
            append("nativePss", memoryInfo.nativePss.toString())
            append("otherPss", memoryInfo.otherPss.toString())

            val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val systemMemoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(systemMemoryInfo)
            // ActivityManager.MemoryInfo sizes are bytes, converted to KB like the runtime
            // figures.
            append("system.totalMem", (systemMemoryInfo.totalMem / 1024).toString())
            append("system.availMem", (systemMemoryInfo.availMem / 1024).toString())
            append("system.threshold", (systemMemoryInfo.threshold / 1024).toString())
            append("system.lowMemory", systemMemoryInfo.lowMemory.toString())
        }

        fun reportMemoryInfo(callback: (MutableMap<String, String>) -> Unit) {
            // Off the main thread, the callback runs synchronously on the caller's thread. On the
            // main thread, the snapshot and callback run on an io scheduler instead.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                callback(memoryInfo())
                return
            }
            Completable.create { emitter ->
                callback(memoryInfo())
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io()).subscribe()
        }

        fun memoryInfo(): MutableMap<String, String> {
            // A LinkedHashMap keeps keys in the order appendMemoryInfo writes them.
            val map = LinkedHashMap<String, String>()
            appendMemoryInfo { key: String, value: String ->
                map[key] = value
            }
            return map
        }
    }
}
