/*
 * Size function that returns a fixed multiple of a rectangle's shorter side. For example, scale
 * 0.5 on a 200 by 100 rect gives 50.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class MinDimensionScale implements SizeFunction {
    private static float minDimension(RectF rect) {
        return Math.min(rect.width(), rect.height());
    }

    public final float scale;

    public MinDimensionScale(float scale) {
        this.scale = scale;
    }

    @Override
    public float computeSize(RectF subjectBounds) {
        // width() is right minus left and height() is bottom minus top, so a rect with swapped
        // edges can give a negative size.
        return scale * MinDimensionScale.minDimension(subjectBounds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MinDimensionScale)) {
            return false;
        }

        MinDimensionScale other = (MinDimensionScale) o;
        return this.scale == other.scale;
    }

    @Override
    public int hashCode() {
        // The scale is boxed into a one-element array, so the hash depends only on the scale.
        return Arrays.hashCode(new Object[] {scale});
    }
}
