/*
 * Adapts a BiConsumer of two strings to BinaryCallback by casting both arguments to String and
 * returning null.
 */
package com.vallenix.android.util

import java.util.function.BiConsumer
import unnamed.BinaryCallback

class BiConsumerCallback(private val appender: BiConsumer<String, String>) : BinaryCallback {
    override fun invoke(key: Any?, value: Any?): Any? {
        appender.accept(key as String, value as String)
        return null
    }
}
