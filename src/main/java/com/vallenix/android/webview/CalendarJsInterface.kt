/*
 * Lets scripts in a WebView add calendar reminders. addEvent first needs an Activity: the
 * WebView's context when it is one, otherwise the top activity from ActivityUtils. It then passes
 * insertEvent to CalendarHelper.runOnActivity. insertEvent writes the reminder through
 * CalendarHelper and reports the result with a short toast.
 */
package com.vallenix.android.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import unnamed.CalendarHelper

class CalendarJsInterface(webView: WebView) : JsMethodManager.JsMethodHandler(webView) {
    override fun getJsClassName(): String? {
        return "hyCalendar"
    }

    /**
     * 添加日历事件
     */
    @JavascriptInterface
    fun addEvent(title: String?, description: String?, startTime: Long,
                 endTime: Long, reminder: Int) {
        val activity = if (webView.context is Activity) webView.context
            as Activity else ActivityUtils.getTopActivity()
        // With no Activity available the call returns silently and no event is added.
        if (activity != null) {
            CalendarHelper.runOnActivity(activity) { insertEvent(title, description, startTime, endTime, reminder) }
        }
    }

    fun insertEvent(title: String?, description: String?, startTime: Long,
                    endTime: Long, reminder: Int) {
        val activity = if (webView.context is Activity) webView.context
            as Activity else ActivityUtils.getTopActivity()
        if (activity != null) {
            CalendarHelper.runOnActivity(activity) { }
        }
        // A missing calendar app only produces a toast, and addReminder is still attempted; any
        // Exception it throws becomes a failure toast and does not reach the caller.
        try {
            if (!CalendarHelper.hasCalendarApp(webView.context)) {
                ToastUtils.showShort("找不到日历应用")
            }
            CalendarHelper.addReminder(webView.context,
                    title,
                    description,
                    startTime,
                    endTime, reminder)
            ToastUtils.showShort("添加提醒成功")
        } catch (ex: Exception) {
            ToastUtils.showShort("添加提醒事件失败")
        }
    }

    companion object
}
