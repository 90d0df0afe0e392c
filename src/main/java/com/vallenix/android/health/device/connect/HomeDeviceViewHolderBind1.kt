/*
 * A device callback whose invoke ignores the device and returns at once.
 */
package com.vallenix.android.health.device.connect

import com.vallenix.android.health.device.HealthDevice

// No-op device callback.
private object HomeDeviceViewHolderBind1 : (HealthDevice) -> Unit {
    override fun invoke(it: HealthDevice) {

    }
}
