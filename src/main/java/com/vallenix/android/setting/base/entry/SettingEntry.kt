/*
 * Moshi-serializable settings payload with two popup flags, each false when absent from the JSON.
 */
package com.vallenix.android.setting.base.entry

import com.vallenix.android.network.IJsonable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingEntry(
    val layerPopupConfig: Boolean = false,
    val windowPopupConfig: Boolean = false,
) : IJsonable
