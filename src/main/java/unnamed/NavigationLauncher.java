package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/** Starts a routed Activity from whatever opened the route (Activity, Fragment, Context). */
public interface NavigationLauncher {
    void startActivity(Intent intent, @Nullable Bundle options);

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

    /** A requestCode of 0 is a plain start, as Router does for ACTIVITY routes. */
    default void launch(Intent intent, int requestCode, @Nullable Bundle options) {
        if (requestCode != 0) {
            startActivityForResult(intent, requestCode, options);
        } else {
            startActivity(intent, options);
        }
    }
}
