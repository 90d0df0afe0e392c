package com.ralmedor.android.health.common.ui

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * Resolves a color resource id to a color int, usable wherever an (Int) -> Int is expected.
 */
internal class ColorGetter(private val context: Context) : (Int) -> Int {
    override fun invoke(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
