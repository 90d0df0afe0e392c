/*
 * Describes a health device whose version name and numeric type are derived from its device name
 * at construction.
 */
package com.vallenix.android.health.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthDevice(
    val deviceName: String,
    val macAddress: String?,
    val imeiId: String?,
    var versionName: String = ""
) {
    companion object {
        fun isSupportedType(type: Int): Boolean {
            return type == 2 || type == 3
        }
    }

    var apcId: Int = 2
    var type: Int = 0

    init {
        if (versionName.isEmpty()) {
            versionName = deviceName.substringAfterLast('-', "")
        }
        // Derive the device type from the model name when none is set
        if (type == 0) {
            // Since type starts at 0 above, this always runs: "Meter-FB101" gives versionName
            // "FB101" and type 10, and a name without '-' gives "" and type 8.
            type = when (versionName.uppercase()) {
                "FB101" -> 10
                "SINOBLOODGLUCOSE" -> 9
                else -> 8
            }
        }

    }

    /**
     * Prefers a non-empty MAC address, then the IMEI, then an empty string.
     */
    fun uniqueId(): String = macAddress?.takeIf { it.isNotEmpty() } ?: imeiId ?: ""
}
