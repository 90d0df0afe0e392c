package com.vallenix.android.setting.base.entry

import com.vallenix.android.network.IJsonable

import unnamed.JsonClassAnnotation

/**
 * A flag absent from the JSON falls back to false.
 */
@JsonClassAnnotation(generateAdapter = true)
data class SettingEntry(
    val layerPopupConfig: Boolean = false,
    val windowPopupConfig: Boolean = false,
) : IJsonable
