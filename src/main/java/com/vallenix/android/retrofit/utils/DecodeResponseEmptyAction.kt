/*
 * Function object that does nothing when invoked, for () -> Unit callbacks.
 */
package com.vallenix.android.retrofit.utils

object DecodeResponseEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
