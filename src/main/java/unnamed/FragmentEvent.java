package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** An event a dialog fragment posts to its host as a local broadcast (DialogFragmentDelegate.post). */
public class FragmentEvent {
    public final String action;
    public final Intent intent;

    public FragmentEvent(String action) {
        this.action = action;
        this.intent = new Intent(action);
    }

    public void setArguments(Bundle arguments) {
        if (arguments != null) {
            intent.putExtras(arguments);
        }
    }
}
