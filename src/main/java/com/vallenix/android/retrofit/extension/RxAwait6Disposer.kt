/*
 * Disposes the subscription held in the shared reference, if one has been stored yet.
 */
package com.vallenix.android.retrofit.extension

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref.ObjectRef

class RxAwait6Disposer(private val disposable: ObjectRef<Disposable?>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        disposable.element?.dispose()
    }
}
