package unnamed;

import android.content.Context;

public abstract class ScreenUtils {
    /**
     * Height in pixels, read from the context's resources.
     */
    public static final int getScreenHeight(Context context) {
        hD.f(context, "context");
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
