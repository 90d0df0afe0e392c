package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;

/** FragmentDelegate of a dialog fragment, which also posts its close and confirm events to the host. */
public class DialogFragmentDelegate extends FragmentDelegate {

    public DialogFragmentDelegate(DialogFragment dialog) {
        super(dialog);
    }

    public void post(FragmentEvent event) {
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(event.intent);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
