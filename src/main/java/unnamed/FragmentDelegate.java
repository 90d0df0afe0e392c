/*
 * Ties a fragment's lifecycle to local broadcasts. onCreate asks a fragment that implements
 * BroadcastConfig.Provider for its config and registers one receiver for all the config's actions,
 * and onDestroy unregisters it. The host must forward both calls so that they stay paired; the
 * other hooks do nothing.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Runs a fragment's lifecycle steps: from onCreate to onDestroy it receives the local broadcasts of the
 * fragment's BroadcastConfig and hands each to the action's handler.
 */
public class FragmentDelegate {
    public final Fragment fragment;
    public BroadcastConfig config;
    public BroadcastReceiver receiver;

    public FragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        // A fragment that is not a Provider leaves config and receiver null, so onDestroy has
        // nothing to undo.
        if (!(fragment instanceof BroadcastConfig.Provider)) {
            return;
        }
        config = ((BroadcastConfig.Provider) fragment).getBroadcastConfig();
        if (config != null) {
            receiver = register(fragment.requireContext(), config.handlers);
        }
    }

    /** Registers one local receiver that hands each action to its handler; null when there is no action. */
    static BroadcastReceiver register(Context context, Map<String, ? extends BroadcastHandler> handlers) {
        // An empty map would give a filter that matches nothing, so no receiver is registered and
        // null is returned.
        if (handlers.isEmpty()) {
            return null;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : handlers.keySet()) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The map is read at delivery time, not copied, so a handler swapped in later is
                // used. An action added later is not in the filter, though, and never arrives.
                BroadcastHandler handler = handlers.get(intent.getAction());
                if (handler != null) {
                    handler.onBroadcast(intent);
                }
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return receiver;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (receiver != null) {
            // Clearing the field makes a second onDestroy call a no-op.
            LocalBroadcastManager.getInstance(fragment.requireContext()).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
