/*
 * Returns the display height in pixels from the context's resources, rejecting a null context with
 * an exception.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenUtils {
    public static final int getScreenHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
