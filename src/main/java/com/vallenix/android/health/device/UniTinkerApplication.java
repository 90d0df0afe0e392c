/*
 * Hands app startup to Tinker's loader via the superclass constructor, naming UniApplication as
 * delegate application and FbTinkerLoader as loader class.
 */
package com.vallenix.android.health.device;

import com.tencent.tinker.loader.app.TinkerApplication;

public class UniTinkerApplication extends TinkerApplication {

    public UniTinkerApplication() {
        super(15,
                "com.vallenix.android.health.device.UniApplication",
                "com.vallenix.android.business.upgrade.hotfix.FbTinkerLoader",
                false);
    }
}
