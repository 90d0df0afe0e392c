/*
 * Checks that each push receiver stores the token it is handed in the "push" preferences under its
 * own key, and that a failed registration leaves the stored token as it was.
 */
package com.vallenix.android.business.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vallenix.android.business.push.plats.vivo.VivoMessageReceiver;
import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import unnamed.PreferenceStore;

/** A push channel's token, as its receiver gets it, is kept per channel; a failed registration keeps none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTokenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The store must be set up before a receiver writes to it, and Robolectric gives each test
        // a new application, so it is set up again for each test.
        PreferenceStore.init(app);
    }

    @Test
    public void receiversKeepTheirChannelsToken() {
        new XiaomiMessageReceiver().onCommandResult(app,
                new MiPushCommandMessage("register", Collections.singletonList("mi-token"), 0L, null));
        new VivoMessageReceiver().onReceiveRegId(app, "vivo-reg-id");
        assertEquals("mi-token", PreferenceStore.get("push", "token.2", (String) null));
        assertEquals("vivo-reg-id", PreferenceStore.get("push", "token.5", (String) null));

        // A register result with a nonzero code and a reason is treated as a failure, so the token
        // stored by the earlier call stays.
        new XiaomiMessageReceiver().onCommandResult(app,
                new MiPushCommandMessage("register", Collections.singletonList("other"), 70000001L, "timeout"));
        assertEquals("mi-token", PreferenceStore.get("push", "token.2", (String) null));
    }
}
