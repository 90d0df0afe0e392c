/*
 * Draws a horizontal ruler that the user drags or flings to pick a value, with a label above
 * showing that value. Values are kept both as floats and as scaled ints (value × 10), and the
 * pixel scrollOffset links them: updateScale turns values into an offset, while updateCurrentValue
 * and snapToNearest turn an offset back into a value. Touch either moves scrollOffset or starts a
 * Scroller fling. computeScroll follows the Scroller each frame and snaps once it stops, and
 * onDraw paints the ticks around centerX and then the indicator. Attributes must be read before
 * updateScale, and onMeasure must set centerX and edgePadding before drawing.
 */
package com.ralmedor.android.health.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import unnamed.FontIds;
import unnamed.FontUtils;
import unnamed.Styleable;

public class RuleView extends View {
    /**
     * Filled over the whole canvas at the start of every onDraw, before anything else is painted.
     */
    public int bgColor;

    // region 刻度尺相关属性

    // 刻度颜色属性
    public int gradationColor;
    // 短线线宽
    public float shortLineWidth;
    // 短线刻度长度
    public float shortGradationLen;
    // 长线线宽
    public float longLineWidth;
    // 长线刻度长度
    public float longGradationLen;

    // 最小值
    public float minValue;
    // 最大值
    public float maxValue;
    // 当前值
    public float currentValue;
    // 每个刻度度量的间隔：0.1
    public float gradationUnit;
    // 相邻刻度之间的间距
    public float gradationGap;
    // 每 {numberPerCount} 个刻度控件显示一个数字
    public int numberPerCount;

    /**
     * Colour and size of the numbers printed under the long ticks; drawGradations applies both to
     * gradationTextPaint on each draw.
     */
    public int textColor;
    public float textSize;
    // 底部刻度长线与刻度数字之间的间隔
    public float gradationNumberGap;
    // endregion

    // region 中间指示线

    // 中间指示线颜色
    public int indicatorColor;
    // 中间指示线线宽
    public float indicatorLineWidth;
    // 中间指示线长度
    public float indicatorLineLen;
    // 中间指示文本颜色
    public int indicatorTextColor;
    // 中间指示文本大小
    public float indicatorTextSize;
    // 中间指示文本之间的间隔
    public float indicatorTextMarginTop;

    // 空闲时，是否显示指示线（默认显示）
    public boolean showIndicatorWhenIdle = true;
    // 是否已被触摸
    public boolean touched = false;
    // endregion

    public Paint linePaint;
    /**
     * Paint for the value label above the ruler; its size and colour are set again on every
     * drawIndicator call.
     */
    public TextPaint indicatorTextPaint;
    /**
     * Paint for the tick numbers; drawIndicator also reads its font metrics, so the ticks and the
     * indicator line share one baseline.
     */
    public TextPaint gradationTextPaint;

    /**
     * Created on the first touch event and then given every event, so the ACTION_UP velocity
     * reflects the finger's movement.
     */
    public VelocityTracker velocityTracker;
    // 最小滑行速率
    public final int minFlingVelocity;
    // 最大滑行速率
    public final int maxFlingVelocity;
    // 触发滑动的最小距离
    public final int touchSlop;
    // 控件宽度内可容纳的刻度值范围
    public int edgePadding;
    /**
     * Set in onMeasure; updateScale uses a non-zero measuredWidth as the sign that edgePadding can
     * be recomputed.
     */
    public int measuredWidth;
    public int measuredHeight;

    // 当前滚动的偏移量
    public float scrollOffset;
    // 支持的最大滚动的大小
    public float maxScrollOffset;

    /**
     * 整个绘制中，刻度尺的中心点
     */
    public int centerX;

    /**
     * 控件的值是保留一位小数的，采用最小刻度值 * 10 的办法变成整数，这样在计算的时候会很方便
     */
    // 最小值
    public int minScaledValue;
    // 当前值
    public int currentScaledValue;
    // 最大值
    public int maxScaledValue;
    // 每个刻度的步长
    public int gradationStep;

    /**
     * Drives both the flings started in onTouchEvent and the animated moves from setCurrentValue;
     * computeScroll reads its position each frame.
     */
    public Scroller scroller;
    // 是否可以拖动
    public boolean dragging;
    // 触屏的坐标
    public int lastX, lastY, downX;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: initAttributes fills the values that updateScale converts, and initPaints
     * reads shortLineWidth, so both run after the attributes are read.
     */
    public RuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

        // The slop and the fling limits come from the system configuration and are already scaled
        // for the display density.
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        updateScale();
        initPaints(context);
    }

    /**
     * Compute the number of decimals that the value contains.
     * Remove the Zero Trailing: 0.2800 -> 0.28
     *
     * @param x 输入的数值
     * @return 小数位数
     */
    public static int countDecimals(float x) {
        // Strips trailing zeros from the float's string form and counts the digits after the
        // point: 0.1f gives "0.1", so 1, and 100f gives "100.0", then "100.", so 0.
        String value = String.valueOf(x).replaceAll("0+$", "");
        int pointIndex = value.indexOf('.');
        if (pointIndex < 0) return 0;
        return value.length() - pointIndex - 1;
    }

    /**
     * Creates the paints and the Scroller once; colours and sizes are reset on each draw, so only
     * the typeface and the first stroke width are fixed here.
     */
    public final void initPaints(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(shortLineWidth);

        gradationTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        indicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        indicatorTextPaint.setTypeface(FontUtils.getTypeface(context, FontIds.harmony_os_sans_bold_lite));

        scroller = new Scroller(context);
    }

    /**
     * Each attribute has a fallback, and the dimension fallbacks go through dpToPx or spToPx, so
     * they are whole pixels; the TypedArray is recycled once all reads are done.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.RuleView);

        bgColor = ta.getColor(Styleable.RuleView_bgColor, Color.parseColor("#F5F7FA"));

        gradationColor = ta.getColor(Styleable.RuleView_gradationColor, Color.parseColor("#E2E3E7"));
        shortLineWidth = ta.getDimension(Styleable.RuleView_gv_shortLineWidth, dpToPx(1F));
        shortGradationLen = ta.getDimension(Styleable.RuleView_gv_shortGradationLen, dpToPx(14F));

        longLineWidth = ta.getDimension(Styleable.RuleView_gv_longLineWidth, dpToPx(1F));
        longGradationLen = ta.getDimension(Styleable.RuleView_gv_longGradationLen, dpToPx(22F));

        minValue = ta.getFloat(Styleable.RuleView_gv_minValue, 0);
        maxValue = ta.getFloat(Styleable.RuleView_gv_maxValue, 100F);
        currentValue = ta.getFloat(Styleable.RuleView_gv_currentValue, 50F);

        // updateScale multiplies this by 10 and truncates it to an int, so 0.1 becomes a step of 1
        // and 0.5 a step of 5.
        gradationUnit = ta.getFloat(Styleable.RuleView_gv_gradationUnit, 0.1F);
        gradationGap = ta.getDimension(Styleable.RuleView_gv_gradationGap, dpToPx(8F));

        // With the default step of 1, a long tick with a number falls every 10 scaled units, which
        // is every 1.0 of value.
        numberPerCount = ta.getInt(Styleable.RuleView_gv_numberPerCount, 10);

        textColor = ta.getColor(Styleable.RuleView_textColor, Color.parseColor("#CED1DB"));
        textSize = ta.getDimension(Styleable.RuleView_textSize, spToPx(9F));
        gradationNumberGap = ta.getDimension(Styleable.RuleView_gv_gradationNumberGap, dpToPx(5F));

        indicatorColor = ta.getColor(Styleable.RuleView_indicatorLineColor, Color.parseColor("#4FD080"));
        indicatorLineWidth = ta.getDimension(Styleable.RuleView_indicatorLineWidth, dpToPx(5F));
        indicatorLineLen = ta.getDimension(Styleable.RuleView_gv_indicatorLineLen, dpToPx(25F));

        indicatorTextColor = ta.getColor(Styleable.RuleView_indicatorLineColor, Color.parseColor("#000000"));
        indicatorTextSize = ta.getDimension(Styleable.RuleView_indicatorTextSize, spToPx(18F));
        indicatorTextMarginTop = ta.getDimension(Styleable.RuleView_indicatorTextMarginTop, dpToPx(10F));

        ta.recycle();
    }

    /**
     * 限制
     */
    public final void updateCurrentValue() {
        // Clamps the offset into [0, maxScrollOffset], then truncates it to whole ticks. For
        // example, with a gap of 8 px an offset of 4013 is 501 ticks, so scaled 501 and value
        // 50.1.
        scrollOffset = Math.min(Math.max(scrollOffset, 0), maxScrollOffset);

        currentScaledValue = minScaledValue + ((int) (scrollOffset / gradationGap)) * gradationStep;
        currentValue = currentScaledValue / 10.0F;
        invalidate();
    }

    public final void updateScale() {
        // All four values are multiplied by 10 and truncated, so values hold one decimal; the
        // defaults 0, 100, 50 and 0.1 become 0, 1000, 500 and 1.
        minScaledValue = (int) (minValue * 10);
        maxScaledValue = (int) (maxValue * 10);
        currentScaledValue = (int) (currentValue * 10);
        gradationStep = (int) (gradationUnit * 10);

        // This is integer division, so the position is a whole tick count before it becomes a
        // float; with a gap of 8 px the defaults give an offset of 500 × 8 = 4000 and a
        // maxScrollOffset of 1000 × 8 = 8000.
        float position = (currentScaledValue - minScaledValue) / gradationStep;
        scrollOffset = (position * gradationGap);
        maxScrollOffset = ((maxScaledValue - minScaledValue) / gradationStep) * gradationGap;

        // Before the first measure, measuredWidth is 0 and onMeasure fills edgePadding; after that
        // it is refreshed here so it follows a new step.
        if (measuredWidth != 0) {
            edgePadding = (int) (measuredWidth / gradationGap * gradationStep);
        }
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing, and computeScrollOffset stays true while a fling
        // or startScroll runs. Frames before the end copy currX into scrollOffset, and the
        // invalidate in updateCurrentValue asks for the next frame. The frame where currX reaches
        // finalX snaps to a tick instead.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() != scroller.getFinalX()) {
                scrollOffset = scroller.getCurrX();
                updateCurrentValue();
                //如果scroller.gerCurrX已经和预设的值一样，说明该scroll已经完成了
            } else {
                snapToNearest();
            }
        }
    }

    public final void snapToNearest() {
        // 吸附刻度线
        currentScaledValue = minScaledValue + Math.round(scrollOffset / gradationGap) * gradationStep;
        currentScaledValue = Math.min(Math.max(currentScaledValue, minScaledValue), maxScaledValue);

        // Rebuilds the offset from the snapped value so that a tick sits exactly under centerX:
        // 502 × 8 = 4016.
        scrollOffset = ((currentScaledValue - minScaledValue) / gradationStep) * gradationGap;
        currentValue = currentScaledValue / 10.0F;
        invalidate();
    }

    public final int dpToPx(float dpValue) {
        // The cast drops the fraction, so sizes are whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public final int spToPx(float dpValue) {
        // Same as dpToPx but in sp, which also follows the user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * 规整控件宽度
     *
     * @param isWidth true: 计算宽度， false：计算高度
     */
    public final int measureSize(boolean isWidth, int measureSpec) {
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        // Only a height under AT_MOST is changed, capped at 80 dp; widths and EXACTLY or
        // UNSPECIFIED heights return the spec size unchanged.
        if (measureMode == MeasureSpec.AT_MOST && !isWidth) {
            return Math.min(measureSize, dpToPx(80F));
        }
        return measureSize;
    }

    /**
     * The background is painted first, then the ticks and then the indicator, so the indicator
     * line and its label lie on top of the ticks.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 刷新背景
        canvas.drawColor(bgColor);

        // 绘制刻度尺
        drawGradations(canvas);
        // 绘制指示线
        drawIndicator(canvas);
    }

    public final void drawIndicator(Canvas canvas) {
        // Draw the indicator line on the center
        Paint.FontMetricsInt fm = gradationTextPaint.getFontMetricsInt();
        // The ascent is negative, so this baseline sits above the bottom by the height of the tick
        // numbers plus two gaps; every line is drawn upward from it.
        float baseline = getMeasuredHeight() + fm.ascent - gradationNumberGap * 2;
        // The line appears only after a touch, or at all times when showIndicatorWhenIdle is
        // false; an animated setCurrentValue clears touched again.
        if (!showIndicatorWhenIdle || touched) {
            linePaint.setColor(indicatorColor);
            linePaint.setStrokeWidth(indicatorLineWidth);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(centerX, baseline - indicatorLineLen, centerX, baseline, linePaint);
        }

        // 绘制上面的指示数字
        indicatorTextPaint.setTextSize(indicatorTextSize);
        indicatorTextPaint.setColor(indicatorTextColor);

        // The decimal places follow gradationUnit: a unit of 0.1 gives "%.1f", so 50 shows as
        // "50.0", and a unit of 1 gives "%.0f".
        String indicatorText = String.format("%." + countDecimals(gradationUnit) + "f", currentValue);
        float indicatorTextWidth = indicatorTextPaint.measureText(indicatorText);

        Paint.FontMetricsInt indicatorTextFm = indicatorTextPaint.getFontMetricsInt();
        // Subtracting the negative ascent puts the top of the text indicatorTextMarginTop below
        // the view's top, and the x position centres the text on centerX.
        float originY = indicatorTextMarginTop - (indicatorTextFm.ascent);
        canvas.drawText(indicatorText, centerX - indicatorTextWidth / 2, originY, indicatorTextPaint);
    }

    /**
     * 绘制刻度尺
     */
    public final void drawGradations(Canvas canvas) {
        linePaint.setColor(gradationColor);
        linePaint.setStrokeWidth(shortLineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        gradationTextPaint.setTextSize(textSize);
        gradationTextPaint.setColor(textColor);

        Paint.FontMetricsInt fm = gradationTextPaint.getFontMetricsInt();
        float baseline = getMeasuredHeight() + fm.ascent - gradationNumberGap * 2;
        // The numbers sit gradationNumberGap above the bottom edge, below the baseline where the
        // tick lines end.
        float numberBaseline = getMeasuredHeight() - gradationNumberGap;

        // Counts the ticks from the start of the ruler to the left edge of the view: with an
        // offset of 4000, a centerX of 540 and a gap of 8 px, this is 3460 / 8 = 432.
        int lineTimesStartN = ((int) scrollOffset - centerX) / (int) gradationGap;
        // 第一条刻度
        int fromScaledValue = minScaledValue + lineTimesStartN * gradationStep - gradationStep * 2;
        if (fromScaledValue < minScaledValue) {
            fromScaledValue = minScaledValue;
        }

        // 最后一条刻度
        int toScaledValue = fromScaledValue + gradationStep * 2 + edgePadding + gradationStep * 2;
        if (toScaledValue > maxScaledValue) {
            toScaledValue = maxScaledValue;
        }

        // 绘制的坐标偏移
        float startX = centerX - (scrollOffset - (fromScaledValue - minScaledValue) / gradationStep * gradationGap);

        float x = startX;

        // The modulo test below uses the absolute scaled value, so long ticks fall on multiples of
        // this (0, 10, 20 and so on by default), not counted from minScaledValue.
        int needShowNumberValue = gradationStep * numberPerCount;

        for (int i = fromScaledValue; i <= toScaledValue; i += gradationStep) {
            // 绘制长线和刻度数字
            if ((i % needShowNumberValue) == 0) {
                linePaint.setStrokeWidth(longLineWidth);
                canvas.drawLine(x, baseline - longGradationLen, x, baseline, linePaint);
                float currentValue = i / 10f;
                // The label is i / 10 as text with a trailing ".0" removed: 430 gives "43.0" and
                // then "43", while a value such as 4.5 keeps its decimal.
                String scaleName = Float.toString(currentValue);
                if (scaleName.endsWith(".0")) {
                    scaleName = scaleName.substring(0, scaleName.length() - 2);
                }

                float textWidth = gradationTextPaint.measureText(scaleName);
                canvas.drawText(scaleName, x - textWidth * 0.5F, numberBaseline, gradationTextPaint);
            } else {
                // 绘制短线
                linePaint.setStrokeWidth(shortLineWidth);
                canvas.drawLine(x, baseline - shortGradationLen, x, baseline, linePaint);
            }
            // The ticks are spaced evenly, so x simply advances by one gap for each step of i.
            x += gradationGap;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = measureSize(true, widthMeasureSpec);
        measuredHeight = measureSize(false, heightMeasureSpec);
        // Half the width; the current value is always drawn at this x.
        centerX = measuredWidth >> 1;

        // Set only while it is still 0; after the first measure, only updateScale refreshes it.
        if (edgePadding == 0) {
            edgePadding = (int) (measuredWidth / gradationGap * gradationStep);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any touch event marks the ruler as touched, which turns on the indicator line in
        // drawIndicator.
        touched = true;
        final int action = ev.getAction();
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();//获取移动的坐标

        //速度追踪设置
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);//设置移动数据

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any running fling and resets dragging; lastX is set to x at
                // the end of this call, so the first MOVE measures dx from the press point.
                dragging = false;
                scroller.forceFinished(true);
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;

                // Dragging starts only when the latest step is at least as horizontal as it is
                // vertical and the finger has moved touchSlop from downX; the parent is then told
                // not to intercept, so a scrolling container does not take the gesture.
                if (!dragging) {
                    boolean allowDragging = Math.abs(dx) >= Math.abs(dy) && Math.abs(x - downX) >= touchSlop;
                    if (allowDragging) {
                        dragging = true;
                        ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // The finger's motion is inverted: moving right by 10 px lowers scrollOffset
                    // by 10, which brings smaller values toward the centre.
                    scrollOffset += -dx;
                    updateCurrentValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The velocity is in px per second and capped at maxFlingVelocity. A fast release
                // flings with the sign flipped, bounded to [0, maxScrollOffset], and computeScroll
                // snaps when it settles. A slower release snaps at once.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int xVelocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) >= minFlingVelocity) {
                    scroller.fling((int) scrollOffset, 0, -xVelocity, 0, 0, (int) maxScrollOffset, 0, 0);
                    invalidate();
                } else {
                    snapToNearest();
                }
                // 允许父布局重新拦截触摸事件
                ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
                break;
        }

        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 由外部传入的值，重新设置之后，注意需要重新绘制
     *
     * @param minVal           最小刻度值
     * @param maxVal           最大刻度值
     * @param curVal           当前刻度值
     * @param mGradationUnit   刻度划分的单位, gradationUnit = 0.1 表示每个刻度差距为 0.1
     * @param numberPerCounter 每隔多少个刻度显示一个刻度数字
     */
    public void setValue(float minVal, float maxVal, float curVal, float mGradationUnit, int numberPerCounter) {
        // Rejects a reversed range or a current value outside [minVal, maxVal] before any field
        // changes, so a failed call leaves the ruler as it was.
        if (minVal > maxVal || curVal < minVal || curVal > maxVal) {
            throw new IllegalArgumentException(String.format("The given values are invalid, check firstly: minValue=%f, maxValue=%f, curValue=%s",
                    minVal, maxVal, curVal));
        }

        // Stops a running fling or animation so that computeScroll does not overwrite the offset
        // built from the new values.
        if (!scroller.isFinished())
            scroller.forceFinished(true);

        minValue = minVal;
        maxValue = maxVal;
        currentValue = curVal;
        gradationUnit = mGradationUnit;
        numberPerCount = numberPerCounter;
        // Recomputes the scaled values, both offsets and edgePadding; postInvalidate then
        // schedules the redraw.
        updateScale();
        postInvalidate();
    }

    public void setCurrentValue(float val, boolean animated) {
        if (val < minValue || val > maxValue)
            throw new IllegalArgumentException(String.format("The currentValue of %f is out of range: [%f, %f]", val, minValue, maxValue));

        if (!scroller.isFinished())
            scroller.forceFinished(true);

        currentValue = val;
        // Scaled at once, but in the animated case the Scroller frames later replace currentValue
        // with whatever the offset reaches.
        currentScaledValue = (int) (currentValue * 10);

        if (animated) {
            // Clearing touched hides the indicator line during the programmatic move when
            // showIndicatorWhenIdle is true.
            touched = false;
            float position = (currentScaledValue - minScaledValue) / gradationStep;
            float newOffset = (position * gradationGap);
            // 动画时长与滚动距离成正比
            int duration = (int) maxScrollOffset > 0 ? 2000 * Math.abs((int) (newOffset - scrollOffset)) / (int) maxScrollOffset : 0;
            scroller.startScroll((int) scrollOffset, 0, (int) (newOffset - scrollOffset), duration);
        } else {
            // Without animation, updateScale moves scrollOffset straight to the new value.
            updateScale();
        }
        postInvalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setOnValueChangedListener(ValueChangedListener listener) {

    }

    public interface ValueChangedListener {
    }

}
