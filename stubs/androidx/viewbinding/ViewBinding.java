/*
 * Stand-in for androidx.viewbinding:viewbinding (part of the Android Gradle plugin's data binding, not served on
 * Maven Central): the interface every generated binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
