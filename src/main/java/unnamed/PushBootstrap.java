package unnamed;

import android.app.Application;

/**
 * Starts push at app start: keeps the context and logs the channel this device uses. The vendor's
 * push SDK then hands its token to that channel's receiver (com.vallenix.android.business.push.plats),
 * which registers it with PushManager.
 */
public final class PushBootstrap {
    private PushBootstrap() {
    }

    public static void start(Application application) {
        PushConfigHolder holder = PushConfigHolder.getInstance();
        holder.saveContext(application);
        PushLog.debug(holder.getChannel(), 0L, "push started");
    }
}
