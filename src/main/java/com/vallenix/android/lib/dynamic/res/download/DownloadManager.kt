/*
 * Deduplicates downloads of dynamic files: a request is answered from the cache when possible,
 * joins a running task for the same file, or starts a new task that removes itself from the shared
 * list when it finishes. Managers are either the single shared default or one per Lifecycle, and
 * each per-Lifecycle manager cancels and drops all its tasks when that Lifecycle is destroyed.
 */
package com.vallenix.android.lib.dynamic.res.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import unnamed.DownloadListener
import unnamed.DownloadTask
import unnamed.DynamicResCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A null lifecycle, as with the default manager, means no observer is registered, so onDestroy is
 * never triggered for that manager.
 */
class DownloadManager(lifecycle: Lifecycle? = null) : LifecycleObserver {

    private val tasks = CopyOnWriteArrayList<DownloadTask>()

    companion object {
        private val defaultManager by lazy { DownloadManager() }
        fun getDefault(): DownloadManager = defaultManager
        private val managersByLifecycle = ConcurrentHashMap<Lifecycle, DownloadManager>()
        /**
         * @param owner 传递一个有生命周期的对象生命周期结束后会自动 [DownloadManager.onDestroy] 取消所有任务
         */
        fun getOrCreate(owner: LifecycleOwner? = null): DownloadManager {
            return owner?.lifecycle?.let {
                // Managers are keyed by Lifecycle, so repeated calls with the same owner share one
                // task list; the entry stays until onDestroy removes it.
                managersByLifecycle[it] ?: DownloadManager(it).also { manager -> managersByLifecycle[it] = manager }
            } ?: getDefault()
        }
    }

    init {
        lifecycle?.addObserver(this)
    }

    fun download(dynamicFile: DynamicFile, downloadListener: DownloadListener? = null) {
        val startTime = System.currentTimeMillis()
        // 查询缓存
        val cachedFile = DynamicResCache.getCachedFileByName(dynamicFile.identifier)
        if (cachedFile != null) {
            downloadListener?.onSuccess(cachedFile)
            DynamicResLogger.logger.logResult(
                "",
                dynamicResKey = dynamicFile.name,
                status = true,
                startTime = startTime,
                cache = true
            )
            return
        }

        val listener = LoggingDownloadListener(downloadListener, dynamicFile, startTime)

        // The return inside this inline forEach exits download itself, so a matching task only
        // gains the logging listener and no second task is created.
        tasks.forEach {
            if (it.isFor(dynamicFile)) {
                it.addListener(listener)
                DynamicResLogger.logger.log("download exist! add listener, ${dynamicFile.name}")
                return
            }
        }

        val task = DownloadTask(dynamicFile)
        fun removeThis(v: Void?) {
            tasks.remove(task)
            DynamicResLogger.logger.log("task finish! left task size ${tasks.size} ${dynamicFile.identifier}")
        }

        task.addListener(listener)
        tasks.add(task)
        task.start(::removeThis)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // The two-argument remove drops the entry only while it still maps to this manager.
        managersByLifecycle.remove(owner.lifecycle, this)
        tasks.forEach {
            it.cancel()
        }
        tasks.clear()
    }
}
