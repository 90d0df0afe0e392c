/*
 * Checks that a broadcast sent through BroadcastUtils reaches listeners registered through
 * BroadcastUtils and a receiver registered directly with LocalBroadcastManager, each seeing the
 * extras the sender put on the intent. A listener on another action stays silent, and the order of
 * the heard list shows the order of delivery.
 */
package com.vallenix.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastUtilsTest {

    @Test
    public void loginSentByOnePartReachesListenersOfOthers() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        List<String> heard = new ArrayList<>();
        // The lambdas return Unit.INSTANCE because from Java they implement Kotlin function types,
        // which must return a value.
        BroadcastUtils.register("action.account.login", intent -> {
            heard.add("devices " + intent.getStringExtra("uid"));
            return Unit.INSTANCE;
        });
        // Registered on a different action, so its entry must not appear in heard.
        BroadcastUtils.register("user.logout", intent -> {
            heard.add("logout");
            return Unit.INSTANCE;
        });
        // A plain receiver on the same action, registered after the BroadcastUtils listener, shows
        // that the send reaches receivers of the local broadcast manager too.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add("logger " + intent.getStringExtra("uid"));
            }
        }, new IntentFilter("action.account.login"));

        BroadcastUtils.sendBroadcast("action.account.login", intent -> {
            intent.putExtra("uid", "42");
            return Unit.INSTANCE;
        });
        // Local broadcasts are delivered through the main looper, so nothing is heard until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The order follows registration: the BroadcastUtils listener first, then the direct
        // receiver, and uid 42, set by the sender's lambda, reaches both.
        assertEquals(List.of("devices 42", "logger 42"), heard);
    }
}
