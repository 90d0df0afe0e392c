/*
 * Shows a bitmap through one combined matrix built from three parts: the bitmap's own rotation
 * matrix, baseMatrix, which fits and centres the turned size in the view, and suppMatrix, which
 * holds the user's zoom and pan. Loading a bitmap and each layout recompute baseMatrix, and then
 * updateImageMatrix pushes the combined matrix to the ImageView. The zoom and pan calls change
 * only suppMatrix and push the matrix again. After a zoom, center() shifts suppMatrix so that the
 * image fills or centres on each axis.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.RotatedBitmap;

/**
 * An image view that shows a rotated bitmap fitted and centred (the base matrix, computed for the
 * turned image's size), under a zoom and pan of its own (the supplementary matrix). The unrotated
 * matrix maps the turned image's pixels to the view.
 */
public class ImageViewTouchBase extends AppCompatImageView {
    public final RotatedBitmap bitmapDisplayed = new RotatedBitmap(null, 0);
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    /**
     * Scratch space for the nine matrix entries, reused by every getScale call.
     */
    private final float[] values = new float[9];
    /** The page showing this view. */
    public Activity hostActivity;
    private Recycler recycler;

    /** Takes a bitmap that the view no longer shows (clear). */
    public interface Recycler {
        void recycle(Bitmap bitmap);
    }

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setImageMatrix takes effect only under the MATRIX scale type; under any other type the
        // ImageView applies its own fit instead.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * With resetSupp false the user's zoom and pan are kept over the new bitmap; baseMatrix is
     * always recomputed, because the new turned size may differ.
     */
    public void setImageRotateBitmapResetBase(RotatedBitmap bitmap, boolean resetSupp) {
        bitmapDisplayed.setBitmap(bitmap.getBitmap());
        bitmapDisplayed.setRotation(bitmap.getRotation());
        setImageBitmap(bitmap.getBitmap());
        if (resetSupp) {
            suppMatrix.reset();
        }
        // Must come before updateImageMatrix, which reads baseMatrix.
        computeBaseMatrix();
        updateImageMatrix();
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /** Shows nothing; the bitmap shown goes to the recycler. */
    public void clear() {
        // The old bitmap is taken first and detached from the ImageView, so the recycler only gets
        // a bitmap that is no longer drawn.
        Bitmap old = bitmapDisplayed.getBitmap();
        setImageBitmap(null);
        bitmapDisplayed.setBitmap(null);
        if (old != null && recycler != null) {
            recycler.recycle(old);
        }
    }

    /** Back to the fitted, centred image. */
    public void zoomToFit() {
        // A supplementary scale of 1 leaves only the base fit, and zoomTo then re-centres.
        zoomTo(1f, getWidth() / 2f, getHeight() / 2f);
    }

    public Matrix getUnrotatedMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /**
     * zoomTo always scales both axes by the same factor, so the X scale stands for the zoom.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        // The target is absolute, so the step is relative: at scale 2, a target of 3 gives delta
        // 1.5, and scaling about (centerX, centerY) keeps that view point fixed.
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        updateImageMatrix();
        center();
    }

    public void zoomToWithDuration(float scale, float centerX, float centerY, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration((long) durationMs);
        // Each frame passes the animated absolute scale, so each zoomTo steps from the previous
        // frame's scale and ends exactly on the target.
        animator.addUpdateListener(a -> zoomTo((Float) a.getAnimatedValue(), centerX, centerY));
        animator.start();
    }

    public void postTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        updateImageMatrix();
    }

    public void panBy(float dx, float dy) {
        // Unlike zoomTo, this does not re-centre, so a pan can leave a gap until center() is
        // called.
        postTranslate(dx, dy);
    }

    /** Centres the image on an axis where it is smaller than the view, else closes any gap at an edge. */
    public void center() {
        if (bitmapDisplayed.getBitmap() == null) {
            return;
        }
        // The turned image's bounds, mapped through fit and zoom into view coordinates.
        RectF rect = new RectF(0, 0, bitmapDisplayed.getRotatedWidth(), bitmapDisplayed.getRotatedHeight());
        getUnrotatedMatrix().mapRect(rect);
        float dx = centerDelta(rect.left, rect.right, getWidth());
        float dy = centerDelta(rect.top, rect.bottom, getHeight());
        if (dx != 0 || dy != 0) {
            postTranslate(dx, dy);
        }
    }

    /**
     * The view is 1000 wide. A span of 100..700 is narrower, so the shift is (1000-600)/2-100 =
     * 100 and the span becomes 200..800. A wider span of 50..1200 shifts by -50. A wider span of
     * -200..900 shifts by 100, which closes the right gap.
     */
    private static float centerDelta(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view size is known only after layout; until then computeBaseMatrix leaves the
        // identity.
        computeBaseMatrix();
        updateImageMatrix();
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        float width = bitmapDisplayed.getRotatedWidth();
        float height = bitmapDisplayed.getRotatedHeight();
        if (width == 0 || height == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio fits both axes. For a 1080x1920 view and a 2000x1000 image, the scale
        // is min(0.54, 1.92) = 0.54, which gives 1080x540, moved down by (1920-540)/2 = 690.
        float scale = Math.min(getWidth() / width, getHeight() / height);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
    }

    private void updateImageMatrix() {
        // postConcat order: rotation first, then the base fit, then the zoom and pan.
        Matrix matrix = bitmapDisplayed.createRotationMatrix();
        matrix.postConcat(getUnrotatedMatrix());
        setImageMatrix(matrix);
    }
}
