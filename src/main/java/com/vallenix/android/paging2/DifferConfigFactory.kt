/*
 * A function object that builds a d from a null first argument and an empty DiffCallback subclass.
 */
package com.vallenix.android.paging2

import androidx.recyclerview.widget.d
import unnamed.DiffCallback
import unnamed.PagingAdapter

class DifferConfigFactory(private var _adapter: PagingAdapter?) : () -> d {

    override fun invoke(): d {
        return d(null, object : DiffCallback() {

        })
    }
}
