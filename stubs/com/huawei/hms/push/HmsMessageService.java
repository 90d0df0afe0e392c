/*
 * Stand-in for Huawei HMS Push's HmsMessageService (served only by Huawei's own repository): the service
 * the push kit calls with messages and tokens. The callbacks do nothing here; the app's subclass acts on them.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onTokenError(Exception e) {
    }
}
