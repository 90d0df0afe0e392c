/*
 * Stand-in for Honor push's HonorMessageService (served only by Honor's own repository): the service the push
 * SDK calls with a new token. The callback does nothing here; the app's subclass acts on it.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
