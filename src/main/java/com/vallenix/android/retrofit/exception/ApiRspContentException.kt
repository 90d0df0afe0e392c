/*
 * Exception that carries an API error code and message. The companion factories all leave the code
 * at its default of -1 and set either a fixed message or the message they are given.
 */
package com.vallenix.android.retrofit.exception

/**
 *
 * Api 的返回结构错误，或者接口的错误信息。
 */
open class ApiRspContentException @JvmOverloads constructor(
    @JvmField val code: Int = -1, val msg: String? = "", cause: Throwable? = null
) : Exception(msg, cause) {

    /**
     * Only the message is shown; the code and cause are left out.
     */
    override fun toString(): String {
        return "ApiRspContentException{message='$message'}"
    }

    companion object {
        fun withMessage(msg: String): ApiRspContentException {
            return ApiRspContentException(msg = msg)
        }

        /**
         * 返回内容为空
         */
        fun emptyContentException(): ApiRspContentException {
            return ApiRspContentException(msg = "返回内容为空")
        }

        /**
         * 返回数据包错误
         */
        fun invalidPacket(): ApiRspContentException {
            return ApiRspContentException(msg = "返回数据包错误")
        }

        /**
         * 返回数据错误
         */
        fun invalidData(): ApiRspContentException {
            return ApiRspContentException(msg = "返回数据错误")
        }
    }
}
