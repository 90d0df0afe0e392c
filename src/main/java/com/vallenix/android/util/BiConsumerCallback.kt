package com.vallenix.android.util

import java.util.function.BiConsumer
import unnamed.BinaryCallback

/**
 * Adapts a BiConsumer to BinaryCallback, forwarding each key and value unchanged.
 */
class BiConsumerCallback(private val appender: BiConsumer<String, String>) : BinaryCallback {
    override fun invoke(key: String, value: String) {
        appender.accept(key, value)
    }
}
