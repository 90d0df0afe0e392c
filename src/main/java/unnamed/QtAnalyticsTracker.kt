/*
 * Forwards page start, page end and custom events to QtTrackAgent; page calls ignore their data
 * argument, and only events pass the stored context and the possibly null key-value map.
 */
package unnamed

import android.content.Context
import com.quick.qt.analytics.QtTrackAgent

class QtAnalyticsTracker(appContext: Context) : AnalyticsTracker {
    @JvmField
    val context: Context = appContext

    override fun trackPageStart(pageName: String, data: Any?) {
        QtTrackAgent.onPageStart(pageName)
    }

    override fun trackPageEnd(pageName: String, data: Any?) {
        QtTrackAgent.onPageEnd(pageName)
    }

    override fun trackEvent(eventName: String, event_kv: MutableMap<String, Any>?) {
        QtTrackAgent.onEventObject(context, eventName, event_kv)
    }

    companion object
}
