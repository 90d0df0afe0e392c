/*
 * Describes a device seen during connection, with its name, address and class codes; connectState
 * is kept in memory only.
 */
package com.vallenix.android.health.device.connect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectDeviceInfo(
    val name: String,
    val address: String,
    val majorClass: Int,
    val deviceClass: Int,
    @Transient
    var connectState: Int = CONNECT_STATE_DISCONNECTED,
) {

    companion object {
        const val CONNECT_STATE_DISCONNECTED = 0
        const val CONNECT_STATE_CONNECTING = 1
        const val CONNECT_STATE_CONNECTED = 2
        const val CONNECT_STATE_DISCONNECTING = 3
    }
}
