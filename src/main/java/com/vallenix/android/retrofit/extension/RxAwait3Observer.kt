/*
 * Bridges a BaseRsp observer to a coroutine. Data resumes the continuation, and a response with no
 * data is treated as an invalidData error. Errors resume with the fallback's result, or call
 * errorCallback and throw if there is no fallback. disposable2 and continuation must be set before
 * subscribing, because onSubscribe writes into disposable2.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref.ObjectRef

class RxAwait3Observer : BaseRspObserver<Any>() {
    lateinit var disposable2: ObjectRef<Disposable?>
    lateinit var continuation: CancellableContinuation<Any?>
    var fallback: ((Throwable) -> Any?)? = null
    var errorCallback: ((Throwable) -> Unit)? = null

    override fun handleError(code: Int, e: Throwable?) {
        // A null error becomes a generic Throwable, so the fallback and errorCallback always
        // receive a value.
        val e = e ?: Throwable("Unknown error")
        if (fallback != null) {
            continuation.resume(fallback!!(e))
        } else {
            errorCallback?.invoke(e)
            continuation.resumeWithException(e)
        }
    }

    override fun onData2(data: Any) {
        continuation.resume(data)
    }

    override fun onNoData(tBaseRsp: BaseRsp<Any>) {
        handleError(-1, ApiRspContentException.invalidData())
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        disposable2.element = d
    }
}
