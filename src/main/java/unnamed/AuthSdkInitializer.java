package unnamed;

import android.app.Application;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/** Brings up the carrier one-tap login SDK once per process; QuickLoginSupport tells whether it came up. */
public final class AuthSdkInitializer {
    static volatile boolean initialized;

    private AuthSdkInitializer() {
    }

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        PhoneNumberAuthHelper.getInstance(application, null);
        initialized = true;
    }
}
