package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout on its own and adds a view to a parent with a given size. */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public static void addView(ViewGroup parent, View view, int width, int height) {
        parent.addView(view, new ViewGroup.LayoutParams(width, height));
    }
}
