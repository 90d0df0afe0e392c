/*
 * Draws a half-circle gauge from three bitmaps stacked in one box. The box is the largest 12:7
 * rectangle centred in the padded area. First comes the background, faded by backgroundAlpha. Next
 * is the foreground, clipped to a ring band whose sweep follows progress. Last is an indicator
 * rotated about the gauge centre by a separately scaled angle. progress is a fraction from 0 to 1,
 * and onDraw reads it directly, so callers must invalidate the view after changing it.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DrawableIds3;

/**
 * 半圆形的仪表盘，可显示进度，初始位置指向9点钟方向，沿顺时针旋转
 */
public class ArcProgressView extends View {
    /**
     * Scratch oval reused by buildArc so that drawing allocates nothing; it is static, so every
     * instance of the view shares this one object.
     */
    public static final RectF tempRect = new RectF();
    public Bitmap backgroundBitmap;
    public Bitmap progressBitmap;
    public Bitmap indicatorBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    public final Rect drawRect = new Rect();
    public final Path clipPath = new Path();
    public float progress = 0;
    public float backgroundAlpha = 1;

    public ArcProgressView(Context context) {
        super(context);
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmaps();
    }

    /**
     * The outer circle is inset by width/12 and the inner one by about 0.18 of the width, and both
     * ovals are square with their tops at rect.top. For a 120 px wide rect, the outer inset is 10
     * and the inner about 21.8; progress 0.5 gives a 90° sweep, so the band runs from 9 o'clock to
     * 12.
     */
    public static void buildArc(Rect rect, Path path, float progress) {
        float sweep = 180 * progress;
        path.reset();

        final float outerInnerPaddingRatio = 1 / 12f;
        final float padding1 = rect.width() * outerInnerPaddingRatio;
        final float padding2 = rect.width() * 0.18181819f;

        tempRect.set(
                rect.left + padding1, rect.top + padding1,
                rect.right - padding1, rect.top + rect.width() - padding1);
        // forceMoveTo true starts a new contour at the arc start, because the path was just reset.
        path.arcTo(tempRect, 180, sweep, true);

        tempRect.set(
                rect.left + padding2, rect.top + padding2,
                rect.right - padding2, rect.top + rect.width() - padding2
        );
        // The inner arc runs backwards from the outer arc's end angle to 180°, joined by a line.
        // close() then shuts the outline into a band, not a pie slice.
        path.arcTo(tempRect, 180 + sweep, -sweep, false);

        path.close();
    }

    /**
     * Centres the largest 12:7 (width:height) rectangle inside bounds, using integer math. For
     * bounds of 600x200: 4200 > 2400, so the width is 200*12/7 = 342 and the left edge sits
     * (600-342)/2 = 129 px in.
     */
    public static void computeDrawRect(Rect bounds, Rect result) {
        if (bounds.width() * 7 > bounds.height() * 12) {
            // 高度占满满布局，宽度不足
            final int totalWidth = bounds.height() * 12 / 7;
            result.set(
                    bounds.left + (bounds.width() - totalWidth) / 2, bounds.top,
                    bounds.left + (bounds.width() + totalWidth) / 2, bounds.bottom
            );
        } else {
            // 宽度占满布局，高度不足
            final int totalHeight = bounds.width() * 7 / 12;
            result.set(
                    bounds.left, bounds.top + (bounds.height() - totalHeight) / 2,
                    bounds.right, bounds.top + (bounds.height() + totalHeight) / 2
            );
        }
    }

    /**
     * Indicator angle: the first 5% of progress keeps it at 0°, then the angle rises by 169/0.9
     * degrees per unit and is capped at 169°. Progress 0.5 gives 0.45/0.9*169 = 84.5°, 0.95 or
     * more gives 169°, and negative progress gives 0°.
     */
    public static float progressToSweep(float progress) {
        final float ratio = 0.05f;
        return Math.min(
                169,
                Math.max(0, (progress - ratio)) / (1 - ratio * 2) * 169
        );
    }

    public final void loadBitmaps() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds3.report_semicircle_progress_bg);
        progressBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds3.report_semicircle_progress_fg);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds3.report_semicircle_progress_indicator);
        // In the layout editor preview, the gauge shows a third filled.
        if (isInEditMode()) {
            progress = .33f;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bounds first holds the content area inside the padding.
        bounds.set(
                getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()
        );

        computeDrawRect(bounds, drawRect);
        // bounds is then reused as a square with side drawRect.width(), where every bitmap is
        // scaled. The square is taller than drawRect (7/12 of the width), and the clip below cuts
        // it to the top half plus width/12.
        bounds.set(drawRect.left, drawRect.top, drawRect.right, drawRect.top + drawRect.width());
        // This outer save is undone by the last restore, which also drops the clip rect and the
        // indicator rotation.
        canvas.save();
        canvas.clipRect(drawRect);

        // The alpha change applies only to the background; putting the paint's alpha back keeps
        // the foreground and indicator at full strength.
        final int alphaOrigin = paint.getAlpha();
        paint.setAlpha((int) (255 * backgroundAlpha));
        canvas.drawBitmap(backgroundBitmap, null, bounds, paint);
        paint.setAlpha(alphaOrigin);

        // The inner save/restore limits the band clip to the foreground, so the indicator is drawn
        // unclipped.
        canvas.save();
        buildArc(drawRect, clipPath, progress);
        canvas.clipPath(clipPath);
        canvas.drawBitmap(progressBitmap, null, bounds, paint);
        canvas.restore();

        // The rotation pivot is the square's centre, which is also the centre of both arcs in
        // buildArc.
        canvas.rotate(progressToSweep(progress), bounds.centerX(), bounds.centerY());
        canvas.drawBitmap(indicatorBitmap, null, bounds, paint);
        canvas.restore();
    }

    /**
     * Expects a value from 0 to 1 (255*alpha is cast to int). postInvalidate lets callers off the
     * UI thread trigger the redraw.
     */
    public void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        postInvalidate();
    }
}
