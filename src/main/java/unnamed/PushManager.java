package unnamed;

import android.content.Context;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The push tokens the channels hand over (kept per platform in the "push" preferences) and the push
 * clicks, reported to the remote log.
 */
public final class PushManager {
    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void register(Context context, int plat, String token) {
        PushConfigHolder.getInstance().saveContext(context);
        PreferenceStore.put("push", "token." + plat, token);
    }

    public void reportClick(int channel, String pushId) {
        LogHolder.remoteLogger.info(ExternalMarker.create("push_click", "channel", String.valueOf(channel),
                "push_id", pushId), "push clicked");
    }
}
