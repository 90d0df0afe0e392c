/*
 * Draws a ring chart whose coloured arcs share the circle in proportion to the values given.
 * setData turns raw values into sweep angles with computeAngles, which lifts tiny shares to a
 * minimum angle and shrinks the rest so the total is 360 degrees. onDraw then paints a full
 * background ring and the arcs clockwise from the top. Each arc is shortened by a gap, coloured
 * from a repeating palette, and can have a glow in its own colour.
 */
package com.vallenix.android.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.AttrIds;

public class PercentCircleView extends View {

    public Paint paint;
    public RectF arcBounds;
    public float[] data;
    public int[] colors;
    public float circleWidth;

    public float minAngle = 8.0f;
    public float itemGapAngle = 6.0f;

    public int backgroundColor = 0;

    public boolean shadowEnabled = false;

    public PercentCircleView(Context context) {
        this(context, null);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcBounds = new RectF();
        paint = new Paint();
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * 计算数据的比例，开始角度是360/-90, 最小有弧长
     * @param data 原始比例数据
     * @param minAngle 最小弧对应的角度
     */
    public static float[] computeAngles(float[] data, float minAngle) {
        // 总弧长
        float angleSum = 0;
        for (int i = 0; i < data.length; i++) {
            angleSum += data[i];
        }

        // 偏差弧长
        float errAngle = 0.0f;
        // 大于最小弧长的项的弧长之和
        float normalAngleSum = 0.0f;
        List<Float> angles = new ArrayList<>();
        // 分两次解决，第一次对象小于最小弧长的都设置为最小弧长，
        // 第二次处理大于最小弧长的项，对他们归一化
        for (int i = 0; i < data.length; i ++) {
            // 上面算出了总弧长，如果这项数据对应的弧大于最小弧，记录下来
            float angle = data[i] / angleSum * 360.0f;
            // Example: data {98, 1, 1} with minAngle 8 gives 352.8, 3.6 and 3.6 degrees. The two
            // small shares become 8 each (errAngle 16), and the second loop scales 352.8 to 352.8
            // / 352.8 * 344 = 344, so {344, 8, 8} still totals 360. A value exactly at minAngle
            // counts as small.
            if (angle > minAngle) {
                angles.add(angle);
                normalAngleSum += angle;
            } else {
                angles.add(minAngle);
                errAngle += minAngle;
            }
        }

        // 只处理非最小弧长值
        for (int i = 0; i < angles.size(); i ++) {
            if (angles.get(i) > minAngle) {
                // Only shares above the minimum are rescaled, into whatever is left of 360 after
                // the minimum arcs.
                angles.set(i, angles.get(i)/ normalAngleSum * (360 - errAngle));
            }
        }

        float[] fAngles = new float[angles.size()];
        for (int i = 0; i < angles.size(); i ++) {
            fAngles[i] = angles.get(i);
        }

        return fAngles;
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIds.PercentCircleView, defStyleAttr, defStyleAttr);
        circleWidth = a.getDimension(AttrIds.PercentCircleView_circle_width,
                DensityUtils.dpToPx(5.0F));
        backgroundColor = a.getColor(AttrIds.PercentCircleView_circle_color, 0);
        a.recycle();

        paint.setStrokeWidth(circleWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Drawing through a software layer lets the paint's shadow layer appear on the arcs, which
        // hardware rendering on older Android versions ignores for shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // In the layout editor, preview angles that already sum to 360 are assigned directly, so
        // the view shows something without setData.
        if(isInEditMode()) {
            backgroundColor = Color.GRAY;
            data = new float[] {180, 100, 80};
            colors = new int[] {0xffff0000, 0xffffff00, 0xff0000ff};
            setShadowEnable(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null) return;
        // Insetting by the stroke width on every side keeps the thick rounded stroke inside the
        // view.
        arcBounds.left = arcBounds.top = circleWidth;
        arcBounds.right = getWidth() - circleWidth;
        arcBounds.bottom = getHeight() - circleWidth;

        float shadowRadius = DensityUtils.dpToPx(6.0F);

        // Clears the shadow left by the previous frame's last arc so the background ring draws
        // flat.
        paint.clearShadowLayer();
        paint.setColor(backgroundColor);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // Canvas angles run clockwise from the 3 o'clock direction, so 270 starts the first arc at
        // the top.
        float angle = 270.0f;
        for (int i = 0; i < data.length; i ++) {
            int fullColor = colorAt(i);
            paint.setColor(fullColor);

            if (shadowEnabled) {
                // Keeps the arc's RGB and forces alpha to 0x88, making the glow a half-transparent
                // tint of the slice.
                paint.setShadowLayer(shadowRadius, 0, 0, (0x00ffffff & fullColor) | 0x88000000);
            }
            // Each arc sweeps its angle minus the gap while the start advances by the full angle,
            // leaving itemGapAngle degrees before the next arc. The round caps partly cover that
            // gap.
            canvas.drawArc(arcBounds, angle, data[i] - itemGapAngle, false, paint);
            angle += data[i];
        }
    }

    public void setData(float[] data) {
        // Reads minAngle at call time, so setMinAngle must be called first for it to affect this
        // data.
        this.data = computeAngles(data, minAngle);
        invalidate();
    }

    /**
     * Takes effect on the next setData. Unlike setData, none of these setters trigger a redraw.
     */
    public void setMinAngle(float tagMinAngle) {
        minAngle = tagMinAngle;
    }

    public void setItemGapAngle(float angle) {
        itemGapAngle = angle;
    }

    /**
     * Must be non-empty before data is drawn, because colorAt indexes into it.
     */
    public void setColor(int[] colors) {
        this.colors = colors;
    }

    public int colorAt(int idx) {
        int safeIdx = idx;
        // Wraps indexes past the end of the palette, so index 4 with three colours uses colour 1.
        // The alpha byte is then forced opaque, which lets colours be given as plain RGB.
        if (safeIdx >= colors.length) {
            safeIdx = idx % colors.length;
        }
        return 0xff000000 | colors[safeIdx];
    }

    public void setShadowEnable(boolean shadowEnable) {
        shadowEnabled = shadowEnable;
    }
}
