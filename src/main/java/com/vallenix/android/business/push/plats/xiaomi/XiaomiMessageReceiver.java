/*
 * Handles push SDK callbacks under platform code 2. A successful register command yields a token
 * that is logged and registered with PushManager, while a failed one logs its result code and
 * reason. Notification and pass-through messages both go through onMessageArrived with type 0 or
 * 1, which rebroadcasts the message locally and logs its title, description and URL from the
 * extras.
 */
package com.vallenix.android.business.push.plats.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.common.AppRuntime;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.blankj.utilcode.util.MapUtils;

import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.PushConfigHolder;
import unnamed.PushLog;
import unnamed.PushManager;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only register command results are handled here; other commands get just the superclass
        // handling.
        if ("register".equals(command)) {
            // Success needs result code 0 and ArrayUtils2.hasItems accepting the arguments; the
            // first argument is the token.
            if (message.getResultCode() == 0L && ArrayUtils2.hasItems(arguments)) {
                String token = arguments.get(0);

                PushLog.logRegId(2, token);
                PushManager.getInstance().register(context, 2, token);
            } else {
                PushLog.logCommandError(2, message.getResultCode(),
                        message.getReason());
            }
        }
    }

    /**
     * pushType is 0 for notification messages and 1 for pass-through ones, as the two callbacks
     * below pass it; it goes into both the push.type extra and the log.
     */
    public void onMessageArrived(int pushType, MiPushMessage message) {
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 2);
        intent.putExtra("push.type", pushType);
        intent.putExtra("push.message", message);
        AppRuntime.getInstance().sendLocalBroadcast(intent);

        // Title, description and URL each stay null when MapUtils.isEmpty reports the extras map
        // empty.
        String pushTitle = null;
        if (!MapUtils.isEmpty(message.getExtra())) {
            pushTitle = message.getExtra().get("title");
        }
        String pushContent = null;
        if (!MapUtils.isEmpty(message.getExtra())) {
            pushContent = message.getExtra().get("description");
        }
        String pushUrl = null;
        if (!MapUtils.isEmpty(message.getExtra())) {
            pushUrl = message.getExtra().get("url");
        }

        PushLog.logMessage(2,
                PushConfigHolder.getInstance().getChannel(),
                message.getMessageId(),
                pushType,
                pushTitle,
                pushContent,
                pushUrl);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);

        onMessageArrived(0, message);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);

        onMessageArrived(1, message);
    }

}
