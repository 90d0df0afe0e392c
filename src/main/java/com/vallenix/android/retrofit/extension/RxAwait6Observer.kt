/*
 * Bridges a BaseRsp observer to a coroutine. Data resumes the continuation, and a response with no
 * data resumes it with null. Errors resume with the fallback's result, or call errorCallback and
 * throw if there is no fallback. disposable3 and continuation must be set before subscribing,
 * because onSubscribe writes the Disposable into disposable3.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref.ObjectRef

class RxAwait6Observer : BaseRspObserver<Any>() {
    lateinit var disposable3: ObjectRef<Disposable?>
    lateinit var continuation: CancellableContinuation<Any?>
    var fallback: ((Throwable) -> Any?)? = null
    var errorCallback: ((Throwable) -> Unit)? = null

    override fun handleError(code: Int, e: Throwable?) {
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
        continuation.resume(null as Any?)
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        disposable3.element = d
    }
}
