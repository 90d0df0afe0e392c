package com.vallenix.android.network.exception

import java.io.IOException

/**
 * A response whose HTTP status is an error, for callers that do not go through Retrofit's
 * HttpException; BaseObserver reads statusCode as the error's HTTP code.
 */
class HttpStatusException(val statusCode: Int, message: String? = "HTTP $statusCode") : IOException(message)
