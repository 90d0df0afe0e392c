/*
 * Draws a ring-shaped progress indicator: a background arc for the unfilled part, a coloured arc
 * for the progress, and optional round dots capping both ends of the bar. The constructor reads
 * styled attributes into the public fields, chooses either a solid barColor or a start/end sweep
 * gradient built by updateShader, and then prepares the two paints. onDraw moves the origin to the
 * ring's centre and recomputes the arc and dot rectangles from outerWidth and stroke. It then
 * paints the background, the lower dot, the bar and the upper dot in that order, so the startOnTop
 * flag decides which cap overlaps the bar. onMeasure asks for outerWidth plus padding in each
 * direction.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.AttrIds;

public class CircleProgressBar extends View {

    /**
     * Diameter of the ring in pixels; stroke is the bar thickness in pixels and is drawn inside
     * this diameter.
     */
    public int outerWidth = 0;
    public int stroke = 0;
    // clockwise: 0, anticlockwise: any other value
    public int orientation = 0;
    public int startAngle = 0;
    /**
     * Fraction of a full turn, so 1 means 360 degrees; the constructor clamps negatives to 0, but
     * no upper limit is applied.
     */
    public float progress = 0;
    /**
     * A value of 0 means no solid colour was set, so the bar and dots use gradientColors instead.
     */
    public int barColor = 0;
    public int[] gradientColors = {0, 0};
    /**
     * The second entry mirrors progress, so the gradient reaches the end colour exactly where the
     * bar ends.
     */
    public float[] gradientPositions = {0, 0};
    /**
     * A value of 0 turns off the background arc.
     */
    public int barBgColor = 0;
    public boolean roundSide = true;
    public boolean showZeroProgress = true;
    public boolean startOnTop = true; // draw the start dot above the bar

    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final RectF strokeRect = new RectF();
    public final RectF fillRect = new RectF();
    public SweepGradient shader;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.CircleProgressBar);

        // resource attributes
        outerWidth = a.getDimensionPixelSize(AttrIds.CircleProgressBar_CircleProgressBar_width, outerWidth);
        stroke = a.getDimensionPixelSize(AttrIds.CircleProgressBar_CircleProgressBar_stroke, stroke);
        orientation = a.getInteger(AttrIds.CircleProgressBar_CircleProgressBar_orientation, orientation);
        startAngle = a.getInteger(AttrIds.CircleProgressBar_CircleProgressBar_startAngle, startAngle);
        progress = a.getFloat(AttrIds.CircleProgressBar_CircleProgressBar_progress, progress);
        progress = Math.max(0f, progress);
        // This must run before updateShader, which reads gradientPositions.
        gradientPositions[1] = progress;

        // init bar color
        if (a.hasValue(AttrIds.CircleProgressBar_CircleProgressBar_barColor)) {
            barColor = a.getColor(AttrIds.CircleProgressBar_CircleProgressBar_barColor, barColor);
        } else {
            gradientColors[0] = a.getColor(AttrIds.CircleProgressBar_CircleProgressBar_startColor, gradientColors[0]);
            gradientColors[1] = a.getColor(AttrIds.CircleProgressBar_CircleProgressBar_endColor, gradientColors[1]);
            // Only the gradient branch builds a shader; when barColor is set here, shader stays
            // null.
            updateShader();
        }

        barBgColor = a.getColor(AttrIds.CircleProgressBar_CircleProgressBar_barBgColor, barBgColor);
        roundSide = a.getBoolean(AttrIds.CircleProgressBar_CircleProgressBar_roundSide, roundSide);
        startOnTop = a.getBoolean(AttrIds.CircleProgressBar_CircleProgressBar_startOnTop, startOnTop);
        a.recycle();
        initPaints();
    }

    public final void drawEndDot(Canvas canvas) {
        if (roundSide) {
            // Rotates to the bar's end angle and fills fillRect, a stroke-sized disc centred on
            // the ring's midline, which gives the bar a rounded tip; in gradient mode it takes the
            // last gradient colour to match the bar's end.
            fillPaint.setColor(barColor == 0 ? gradientColors[gradientColors.length - 1] : barColor);
            canvas.save();
            // For example, startAngle -90 and progress 0.25 give -90 + 90 = 0 clockwise, or -90 -
            // 90 = -180 anticlockwise.
            final float endAngleFinal = startAngle + progress * (isClockwise() ? 360 : -360);
            canvas.rotate(endAngleFinal);
            canvas.drawArc(fillRect, isClockwise() ? 0 : 180, 360, true, fillPaint);
            canvas.restore();
        }
    }

    public final void drawStartDot(Canvas canvas) {
        if (roundSide) {
            fillPaint.setColor(barColor == 0 ? gradientColors[0] : barColor);
            canvas.save();
            final float startAngleFinal = startAngle;
            canvas.rotate(startAngleFinal);
            canvas.drawArc(fillRect, isClockwise() ? 180 : 0, 360, true, fillPaint);
            canvas.restore();
        }
    }

    public final void initPaints() {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

    }

    public boolean isClockwise() {
        return orientation == 0;
    }

    /**
     * SweepGradient is centred at 0,0 because onDraw translates the origin to the ring's centre,
     * and it sweeps clockwise from the positive x axis. For an anticlockwise bar the colours are
     * reversed and the positions mirrored: colours {A, B} at {0, 0.25} become {B, A} at {0.75, 1},
     * so A sits at the start angle and B a quarter turn back.
     */
    public final void updateShader() {
        if (isClockwise()) {
            this.shader = new SweepGradient(0, 0, gradientColors, gradientPositions);
        } else {
            int length = gradientColors.length;
            int[] colors = new int[length];
            float[] positions = new float[length];
            for (int i = length - 1; i >= 0; i--) {
                colors[length - i - 1] = gradientColors[i];
                positions[length - i - 1] = 1 - gradientPositions[i];
            }
            this.shader = new SweepGradient(0, 0, colors, positions);
        }
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public float getProgress() {
        return progress;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getStroke() {
        return stroke;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, outerWidth 100 and stroke 10 give radius 50 and halfStroke 5, so strokeRect
        // spans -45..45 and the bar's midline lies at radius 45.
        final float radius = outerWidth / 2.0F;
        final float halfStroke = stroke / 2.0F;
        float sweep = progress * (isClockwise() ? 360f : -360f);
        strokeRect.top = strokeRect.left = -radius + halfStroke;
        strokeRect.bottom = strokeRect.right = radius - halfStroke;
        // In that example fillRect spans x 40..50 and y -5..5: a stroke-sized square on the
        // positive x axis whose disc is centred at (45, 0), on the bar's midline, so rotating the
        // canvas can place it at any angle.
        fillRect.left = radius - stroke;
        fillRect.top = -halfStroke;
        fillRect.right = radius;
        fillRect.bottom = halfStroke;
        strokePaint.setStrokeWidth(stroke);
        // Moves the origin to the ring's centre, on which every rectangle above is centred.
        canvas.translate(radius + getPaddingLeft(), radius + getPaddingTop());

        if (barBgColor != 0) {
            // Clears any gradient left on the shared paint by an earlier bar draw, so the plain
            // background colour is used.
            strokePaint.setShader(null);
            strokePaint.setColor(barBgColor);
            canvas.save();
            // Starts the background where the bar ends and sweeps the remaining (1 - progress) of
            // the turn in the same direction; with startAngle -90 and progress 0.25 clockwise, it
            // runs from 0 through 270 degrees and ends back at the start.
            canvas.rotate(startAngle + sweep);
            canvas.drawArc(strokeRect, 0, (1 - progress) * 360f * (isClockwise() ? 1 : -1), false, strokePaint);
            canvas.restore();
        }
        // With no progress there is no bar; a single cap is drawn only when both showZeroProgress
        // and roundSide are set, and it is the dot that would otherwise be on top.
        if (progress == 0.0F) {
            if (showZeroProgress && roundSide) {
                if (startOnTop) {
                    drawStartDot(canvas);
                } else {
                    drawEndDot(canvas);
                }
            }
            return;
        }

        // draw the dot that lies below the bar first
        if (startOnTop) {
            drawEndDot(canvas);
        } else {
            drawStartDot(canvas);
        }

        // set up bar paint
        if (barColor != 0) {
            strokePaint.setColor(barColor);
        } else {
            // Opaque white keeps the paint's alpha at full, so the shader's colours are drawn
            // unchanged.
            strokePaint.setColor(0xffffffff);
            strokePaint.setShader(shader);
        }
        canvas.save();
        canvas.rotate(startAngle);
        canvas.drawArc(strokeRect, 0, sweep, false, strokePaint);
        canvas.restore();

        // draw the other dot over the bar
        if (startOnTop) {
            drawStartDot(canvas);
        } else {
            drawEndDot(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses this size unless the parent's measure spec is exact or smaller.
        final int desiredWidth = outerWidth + getPaddingLeft() + getPaddingRight();
        final int desiredHeight = outerWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }
}
