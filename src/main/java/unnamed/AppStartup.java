package unnamed;

import android.app.Application;

import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.health.device.UniAppRuntime;

/** What every start needs, before privacy is accepted: the app's configuration and runtime. */
public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Application application) {
        FbAppConfig.instance = new UniAppConfig();
        AppRuntime.instance = new UniAppRuntime(application);
    }
}
