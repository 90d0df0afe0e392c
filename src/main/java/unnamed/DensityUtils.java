/*
 * Converts between dp, sp and pixels using the system display metrics rather than any context's
 * resources.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp/sp to px and back, by the system display metrics. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.75 gives 44 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static float spToPx(float sp) {
        // Uses the sp unit, which also applies the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(float sp) {
        return Math.round(spToPx(sp));
    }

    public static float pxToDp(float px) {
        // Not rounded: 44 px at density 2.75 gives 16.0 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
