package unnamed;

import android.graphics.Canvas;

/** No blur: RoundCornerDrawable skips the blur clip entirely with this strategy. */
public class NoOpStrategy implements RenderStrategy {
    @Override
    public void setInnerAlpha(int alpha) {
    }

    @Override
    public void setOuterAlpha(int alpha) {
    }

    @Override
    public void apply() {
    }

    @Override
    public void draw(Canvas canvas) {
    }
}
