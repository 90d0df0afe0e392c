/*
 * Handles HTTP 430 responses that carry a verification context by showing a slide verification
 * dialog on the main thread while the network thread waits. handleResponse parses a copy of the
 * body into ContextInfo, posts showDialog and waits on lock. The dialog's result callback, a
 * manual close, or the absence of a top activity wakes it. On success, most requests are retried
 * with the context id as a query parameter. Quick-login requests instead store the id in
 * pendingContextId, and appendContextId adds it to the next quick-login URL.
 */
package com.vallenix.android.business.common.security.verification

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.common.AppRuntime
import com.squareup.moshi.JsonClass

import java.io.IOException
import java.nio.charset.StandardCharsets


import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import com.vallenix.android.json.JsonMapper
import unnamed.LogHolder
import unnamed.LogMarkers

object SlideVerifyManager {

    @JsonClass(generateAdapter = true)
    data class ContextInfo(val contextId: String, val captchaAppId: String)

    // 此列表中的 Activity 在手动关闭验证框时需要 finish
    internal val activities = mutableListOf<Any>()

    // quicklogin 接口会使用到验证成功后返回的 contextId
    private var pendingContextId: String? = null

    /**
     * Example: processUrl "h/users/quicklogin?token=t" with pendingContextId "c1" becomes
     * "h/users/quicklogin?token=t&abxContextId=c1"; with no "?" the separator is "?". Other URLs,
     * or a null or empty pending id, pass through unchanged.
     */
    fun appendContextId(processUrl: String, httpUrl: HttpUrl): String {
        var url = processUrl
        // quicklogin 接口，登录使用
        if (isQuickLoginUrl(httpUrl) && !pendingContextId.isNullOrEmpty()) {
            url += if (url.contains("?")) {
                "&"
            } else {
                "?"
            }
            url += "${contextIdParam()}=$pendingContextId"
            pendingContextId = null
        }
        return url
    }

    fun handleResponse(chain: Interceptor.Chain, response: Response): Response {
        var finalReponse = response
        // Any status other than 430 passes through untouched.
        if (response.code != 430) {
            return finalReponse
        }

        // A read failure closes the response before rethrowing; a missing body or unparseable JSON
        // returns the 430 response as is.
        val content = try { readBody(response) } catch (e: IOException) { response.close(); throw e } ?: return finalReponse
        val contextInfo = JsonMapper.fromJson(content, ContextInfo::class.java) ?: return finalReponse
        var verifySuccess = false
        // 需要在主线程 showDialog
        val request = finalReponse.request
        // 验证框弹窗关闭前都阻塞网络请求
        synchronized(lock) {
            // Posting while holding the lock means the main thread cannot notify until wait
            // releases it, so a quick result cannot arrive before the wait starts.
            AppRuntime.getInstance().post {
                showDialog(contextInfo, request) { success ->
                    verifySuccess = success
                }
            }
            lock.wait()
        }
        // Stays false after a manual close, a failed verification or a missing top activity, so
        // the 430 response is returned.
        if (verifySuccess) {
            if (isQuickLoginUrl(request.url)) {
                // quicklogin 请求不重发，contextId 由 appendContextId 附加到之后的请求
                pendingContextId = contextInfo.contextId
            } else {
                // 验证通过，重新请求
                val newUrl = request.url.newBuilder()
                    .addEncodedQueryParameter(contextIdParam(), contextInfo.contextId)
                    .build()
                // The retried response replaces the 430 response, which is closed first. The retry
                // carries the contextId as a query parameter.
                response.close()
                finalReponse = chain.proceed(request.newBuilder().url(newUrl).build())
                LogHolder.logger.debug(LogMarkers.EXTERNAL, "slideVerify requestAgain: url = $newUrl")
            }
        }
        return finalReponse
    }

    private fun showDialog(contextInfo: ContextInfo, request: Request, onVerifyResult: (Boolean) -> Unit) {
        // With no top activity no dialog can be shown, so failure is reported and the waiting
        // thread is woken at once.
        val activity = ActivityUtils.getTopActivity() ?: run {
            onVerifyResult.invoke(false)
            synchronized(lock) {
                lock.notifyAll()
            }
            return
        }
        // Only the latest dialog is kept; an earlier one still showing on a live activity is
        // dismissed before being replaced.
        dialog?.run {
            if (ActivityUtils.isActivityAlive(context) && isShowing) {
                dismiss()
            }
        }
        var verifySuccess = false
        dialog = SlideVerifyDialog(activity, contextInfo, { verificationData ->
            if (verificationData.result == 1) {
                LogHolder.logger.debug(
                    LogMarkers.EXTERNAL,
                    "slideVerify verifySuccess: url = ${request.url}, contextId = ${contextInfo.contextId}"
                )
                verifySuccess = true
                dialog!!.dismiss()
            } else {
                ToastUtils.showShort("验证超时，请稍后重试")
                val verifyDataJson = JsonMapper.moshi().adapter(SlideVerifyDialog.VerificationData::class.java)
                    .toJson(verificationData)
                LogHolder.logger.debug(
                    LogMarkers.EXTERNAL,
                    "slideVerify verifyFail: url = ${request.url}, contextId = ${contextInfo.contextId}, verifyData = $verifyDataJson"
                )
            }
            // Both branches report their result and wake the network thread, so a failure also
            // ends the wait.
            onVerifyResult.invoke(verifySuccess)
            synchronized(lock) {
                lock.notifyAll()
            }
        }) {
            onManualClose(activity, request, contextInfo)
        }
        dialog!!.show()
        LogHolder.logger.debug(
            LogMarkers.EXTERNAL,
            "slideVerify showDialog: url = ${request.url}, contextId = ${contextInfo.contextId}"
        )
    }

    /**
     * Never calls onVerifyResult, so handleResponse sees failure and does not retry.
     */
    private fun onManualClose(activity: Activity, request: Request, contextInfo: ContextInfo) {
        if (activities.contains(activity)) {
            activity.finish()
        }
        LogHolder.logger.debug(
            LogMarkers.EXTERNAL,
            "slideVerify verifyManualClose: url = ${request.url}, contextId = ${contextInfo.contextId}"
        )
        dialog!!.dismiss()
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    // 网络线程在此等待验证框关闭
    private val lock = Object()

    /**
     * Holds the most recent dialog so a later showDialog or a manual close can dismiss it.
     */
    private var dialog: SlideVerifyDialog? = null

    // 读取 body 的副本，不消耗原响应
    fun readBody(response: Response): String? {
        response.body?.run {
            val source = source()
            // Requesting Long.MAX_VALUE buffers the whole body; reading a clone of the buffer
            // leaves the original bytes readable for the caller.
            source.request(Long.MAX_VALUE)
            return source.buffer.clone().readString(StandardCharsets.UTF_8)
        }
        return null
    }

    fun contextIdParam() = "abxContextId"

    fun isQuickLoginUrl(httpUrl: HttpUrl): Boolean {
        // Needs both the path fragment and a non-empty token parameter; a users/quicklogin URL
        // without a token returns false.
        if (httpUrl.toString().contains("users/quicklogin")) {
            val token = httpUrl.queryParameter("token")
            return !token.isNullOrEmpty()
        }
        return false
    }
}
