package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Status bar colour and icon style of a window. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Lets the window draw the status bar's background. */
    public static void prepare(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setupStatusBar(Window window) {
        prepare(window);
    }

    /** Content is laid out behind a transparent status bar. */
    public static void setTransparent(Window window) {
        prepare(window);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The colour, with dark icons on a light colour and light icons on a dark one. */
    public static void setColor(Window window, int color) {
        window.setStatusBarColor(color);
        if (Color.alpha(color) != 0) {
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                setLightStatusBar(window);
            } else {
                setDarkStatusBar(window);
            }
        }
    }

    public static void setStatusBarColor(Window window, int color) {
        setColor(window, color);
    }

    /** True when the status bar shows light icons (a dark bar). */
    public static boolean isDarkMode(Window window) {
        return !controller(window).isAppearanceLightStatusBars();
    }

    /** A light bar: dark icons. */
    public static void setLightStatusBar(Window window) {
        controller(window).setAppearanceLightStatusBars(true);
    }

    /** A dark bar: light icons. */
    public static void setDarkStatusBar(Window window) {
        controller(window).setAppearanceLightStatusBars(false);
    }

    /** Pads the view's top by the status bar that lies over it (none when the bar has its own room). */
    public static void fit(View view) {
        final int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int bar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(v.getPaddingLeft(), top + bar, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    private static WindowInsetsControllerCompat controller(Window window) {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
