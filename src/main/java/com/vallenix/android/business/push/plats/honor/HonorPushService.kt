/*
 * Handles new Honor push tokens. A non-blank token is logged and registered with PushManager using
 * code 8. A null or blank token is only logged, and the application context is saved to
 * PushConfigHolder.
 */
package com.vallenix.android.business.push.plats.honor

import com.blankj.utilcode.util.Utils
import com.hihonor.push.sdk.HonorMessageService
import unnamed.PushConfigHolder
import unnamed.PushLog
import unnamed.PushManager

class HonorPushService : HonorMessageService() {
    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        // Registration happens only here, and `token!!` is reached only after the blank check.
        if (token.isNullOrBlank().not()) {
            PushLog.error(8, "$token")
            PushManager.getInstance().register(application, 8, token!!)
        } else {
            PushLog.debug(8, -1L, "Empty token")
            PushConfigHolder.getInstance().saveContext(Utils.getApp())
        }
    }
}
