package unnamed;

import android.content.Intent;

/** Receives the local broadcasts its BroadcastConfig registered. */
public interface BroadcastHandler {
    void onBroadcast(Intent intent);
}
