/*
 * Decides whether this install is flagged to CrashReport as a development device, based on the
 * build type, the device id or the user id.
 */
package com.vallenix.android.business.common

import com.vallenix.android.common.FbAppConfig
import unnamed.DeviceIdProvider
import unnamed.IdentityCodeProvider

object DeveloperDevice {

    private val blockedDeviceIds = object : HashSet<String>() {
        init {
            add("iMA89UYZP0tmuEaOrBLQ0g==")
            add("uLVVfACitxyMB7ZCzkxkKw==")
            add("GAh7G82fG+Di9/gyQdJtgg==")
            add("RURU9aTHdTu31Djo3f3mew==")
            add("3TRhoETzT0QM92SfmoHl8g==")
            add("nqUde2PNSzDR9qoT91g3dg==")
        }
    }

    private val developerUserIds = object : HashSet<Long>() {
        init {
            add(94987969)
            add(33665337)
            add(480737)
        }
    }

    @JvmStatic
    fun isDeveloperDevice(): Boolean {
        // True if any one check holds: a debuggable build, a device id in blockedDeviceIds, or a
        // user id in developerUserIds. Evaluation stops at the first true.
        return FbAppConfig.getInstance().isDebuggable
                || blockedDeviceIds.contains(DeviceIdProvider.getInstance().getDeviceId())
                || developerUserIds.contains(IdentityCodeProvider.getInstance().getUserId())
    }
}
