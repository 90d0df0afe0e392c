package com.vallenix.android.health.device

import android.app.Application
import com.ralmedor.android.health.common.user.UserLogic
import com.vallenix.android.common.AppRuntime

/** This app's runtime (set at start by AppStartup): logging out is the user's full logout. */
class UniAppRuntime(app: Application) : AppRuntime() {
    init {
        application = app
    }

    override fun logout() {
        UserLogic.logout()
    }
}
