/*
 * Turns a Float into its default Kotlin string, so 2.5f gives "2.5".
 */
package com.vallenix.android.health.device.data

internal val ChartLabelFormatter = { v: Float -> v.toString() }
