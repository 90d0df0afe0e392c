/*
 * Handles HMS push callbacks: each incoming message is rebroadcast locally with its platform code,
 * type and payload, then logged with the title, description and URL taken from its data. Each new
 * token is registered with PushManager, and token errors are logged. Platform code 3 is passed in
 * every call.
 */
package com.vallenix.android.business.push.plats.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.AppRuntime;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import com.blankj.utilcode.util.MapUtils;
import com.vallenix.android.json.JsonMapper;
import unnamed.PushConfigHolder;
import unnamed.PushLog;
import unnamed.PushManager;

public class HuaweiMessageReceiver extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 3);
        intent.putExtra("push.type", 1);
        intent.putExtra("push.message", message);
        AppRuntime.getInstance().sendLocalBroadcast(intent);

        // The message data is a JSON string parsed into a String-to-String map; the URL is read
        // only when the map is non-empty.
        Map<String, String> param = JsonMapper.fromJson(message.getData(), Map.class, String.class,
                String.class);
        String pushUrl = null;
        if (!MapUtils.isEmpty(param)) {
            pushUrl = param.get("url");
        }

        PushLog.logMessage(3,
                PushConfigHolder.getInstance().getChannel(),
                message.getMessageId(), 1, param.get("title"), param.get("description"), pushUrl);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        PushManager.getInstance().register(getApplication(), 3, token);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);

        PushLog.error(3, String.valueOf(e));
    }

    /**
     * This overload, called with an extra Bundle, registers the token the same way as the
     * single-argument version.
     */
    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        PushManager.getInstance().register(getApplication(), 3, token);
    }
}
