/*
 * Reacts to push SDK callbacks under platform code 5: a notification click is logged with its
 * title, content and any URL from its params, and each new registration ID is logged and then
 * registered with PushManager.
 */
package com.vallenix.android.business.push.plats.vivo;

import android.content.Context;

import com.blankj.utilcode.util.MapUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import unnamed.PushConfigHolder;
import unnamed.PushLog;
import unnamed.PushManager;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        String pushUrl = null;
        if (!MapUtils.isEmpty(msg.getParams())) {
            pushUrl = msg.getParams().get("url");
        }

        // The numeric message ID is turned into a String for logging, and the type argument is
        // fixed at 0 for clicks.
        PushLog.logClicked(5,
                PushConfigHolder.getInstance().getChannel(),
                String.valueOf(msg.getMsgId()), 0, msg.getTitle(), msg.getContent(), pushUrl);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        PushLog.logRegId(5, regId);
        PushManager.getInstance().register(context, 5, regId);
    }

}
