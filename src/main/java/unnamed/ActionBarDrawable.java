/*
 * Paints and outlines an action bar container's background by delegating to drawables held in the
 * container's fields. The container's h flag picks between g alone and e plus an optional f. draw
 * and getOutline make the same choice, so the outline follows whatever is painted.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarDrawable extends Drawable {

    public final ActionBarContainer container;

    public ActionBarDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        // When h is set, only g is drawn; e and f are skipped even if present.
        if (this.container.h) {
            if (this.container.g != null) {
                this.container.g.draw(canvas);
            }
        } else {
            if (this.container.e != null) {
                this.container.e.draw(canvas);
            }
            // f is painted after e, so it lies on top, and only while i is set.
            if (this.container.f != null && this.container.i) {
                this.container.f.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Ignore
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Ignore
    }

    @Override
    public int getOpacity() {
        // UNKNOWN because the result depends on whichever delegate is drawn.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void getOutline(Outline outline) {
        if (container.h) {
            if (container.g != null) {
                OutlineHelper.applyOutline(container.g, outline);
            }
        } else {
            if (container.e != null) {
                OutlineHelper.applyOutline(container.e, outline);
            }
        }
    }

    public static abstract class OutlineHelper {
        public static void applyOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
