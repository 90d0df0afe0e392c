/*
 * Turns a res/font id into a Typeface through ResourcesCompat, loading it synchronously on the
 * calling thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Typefaces from font resources. */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface getTypeface(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
