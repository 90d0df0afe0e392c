package unnamed;

import android.graphics.Canvas;

/** How a RoundCornerDrawable draws its frosted-glass blur inside its clip. */
public interface RenderStrategy {
    void setInnerAlpha(int alpha);

    void setOuterAlpha(int alpha);

    /** Recomputes after the drawable's bounds changed. */
    void apply();

    void draw(Canvas canvas);
}
