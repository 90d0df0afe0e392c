/*
 * Predicate matching a ConfigChangeListener whose runtime class is exactly clazz; subclasses do
 * not match.
 */
package com.vallenix.android.common.screen

import unnamed.ConfigChangeListener

internal class RemoveConfigChangeListenerByTypeLambda(private val clazz:Class<*>): (ConfigChangeListener) -> Boolean {
    override fun invoke(listener: ConfigChangeListener): Boolean {
        return listener.javaClass == clazz
    }
}
