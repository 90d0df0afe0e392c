/*
 * Stand-in for vivo push's OpenClientPushMessageReceiver (not served by a public registry): the receiver the
 * push SDK hands the registration id and notification clicks to. The callbacks do nothing here; the app's
 * subclass acts on them.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
