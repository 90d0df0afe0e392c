package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.MenuItem;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Runs an FbActivity's lifecycle steps: from create to destroy it receives the local broadcasts of the
 * activity's EventRegistry and hands each to the action's listener; the action bar's home item goes back.
 */
public class ActivityDelegate {
    public final FbActivity activity;
    public EventRegistry registry;
    public BroadcastReceiver receiver;

    public ActivityDelegate(FbActivity activity) {
        this.activity = activity;
    }

    public void create(Bundle savedInstanceState) {
        registry = activity.getEventRegistry();
        if (registry != null) {
            receiver = FragmentDelegate.register(activity, registry.listeners);
        }
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void saveState(Bundle outState) {
    }

    public void destroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** True when the delegate handled back itself; the activity then skips its default. */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean handleOptionsItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }
}
