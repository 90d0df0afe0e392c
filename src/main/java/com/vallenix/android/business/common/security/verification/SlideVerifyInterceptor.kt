package com.vallenix.android.business.common.security.verification

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API client's slider verification: a pending context id goes onto the next quick-login
 * request, and an HTTP 430 answer shows the slider (SlideVerifyManager) before the request is sent
 * again.
 */
class SlideVerifyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = SlideVerifyManager.appendContextId(request.url.toString(), request.url)
        if (url != request.url.toString()) {
            request = request.newBuilder().url(url).build()
        }
        return SlideVerifyManager.handleResponse(chain, chain.proceed(request))
    }
}
