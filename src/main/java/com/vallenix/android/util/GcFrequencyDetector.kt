/*
 * Counts GC log entries inside a sliding 60-second window while an activity is resumed, and logs a
 * memory_gc_frequency memory report when more than three arrive. emitInfo pushes entries into an
 * RxJava Observable whose emitter exists only between startDetect and stopDetect, so entries sent
 * outside that span are dropped. The map step keeps the records deque trimmed to the window. The
 * subscriber then asks MemoryDetector.reportMemoryInfo for a snapshot.
 */
package com.vallenix.android.util

import android.app.Activity
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import unnamed.LogHolder

class GcFrequencyDetector {

    private var emitter: Emitter<GcLogParser.GcLogInfo>? = null
    private var subscription: Disposable? = null

    /**
     * The newest entry is at the head and the oldest at the tail. It is a concurrent deque because
     * the map step runs on an io thread while getRecords hands out the same instance.
     */
    private var records: Deque<TimestampedInfo<GcLogParser.GcLogInfo>> = ConcurrentLinkedDeque()

    init {
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityPaused(activity: Activity) {
                stopDetect()
            }

            override fun onActivityResumed(activity: Activity) {
                startDetect()
            }
        })
    }

    fun getRecords(): Deque<TimestampedInfo<GcLogParser.GcLogInfo>> {
        return records
    }

    fun emitInfo(info: GcLogParser.GcLogInfo) {
        emitter?.onNext(info)
    }

    fun startDetect() {
        // A non-null subscription means detection is already running, so repeated resumes never
        // create a second pipeline.
        if (subscription != null) {
            return
        }
        val windowMilliseconds = 60000
        val maxCount = 3
        // The emitter is only captured once subscribe runs this block, so emitInfo does nothing
        // until then.
        val observable: Observable<Int> = Observable.create<GcLogParser.GcLogInfo> { emitter ->
            this@GcFrequencyDetector.emitter = emitter
        }
            .map { info ->
                val item = TimestampedInfo(info)
                records.offerFirst(item)
                // Drop records that fell out of the time window
                while (records.size > 1) {
                    val last = records.peekLast()
                    if (item.timestampMillis - last.timestampMillis >= windowMilliseconds) {
                        records.pollLast()
                    } else {
                        break
                    }
                }
                val count = records.size
                // A fourth entry within the window passes the count 4 on and empties the deque, so
                // the next report needs four fresh entries.
                if (count > maxCount) {
                    records.clear()
                    count
                } else count
            }
            .doOnDispose {
                emitter = null
                records.clear()
            }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        subscription = observable.subscribe { count ->
            if (count > maxCount) {
                MemoryDetector.reportMemoryInfo { memoryInfo ->
                    val marker = ExternalMarker.create("memory_gc_frequency", memoryInfo)
                    LogHolder.logger.debug(marker, "gc $count count in ${windowMilliseconds / 1000} second")
                }
            }
        }
    }

    fun stopDetect() {
        emitter = null
        subscription?.dispose()
        subscription = null
    }

    /**
     * The timestamp is refreshed from elapsedRealtime whenever info is assigned. That clock does
     * not jump when the wall clock is changed, so the window arithmetic does not depend on the
     * user's clock settings.
     */
    class TimestampedInfo<T>(info: T) {
        var timestampMillis = 0L
            private set
        var info: T? = null
            set(value) {
                timestampMillis = SystemClock.elapsedRealtime()
                field = value
            }
        init {
            this.info = info
        }
    }
}
