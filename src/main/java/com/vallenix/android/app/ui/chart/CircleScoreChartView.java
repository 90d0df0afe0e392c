/*
 * Draws a background bitmap, a round-capped ring arc whose length is the progress fraction, and a
 * horizontally centred score with a smaller total line beneath it. setData turns numbers into text
 * with at most one decimal, rounded down, then stores progress clamped above at 1. onDraw takes
 * the centre from the view size on every pass and draws the ring, then the text, with one shared
 * Paint whose colour, style and size each step sets again. Sizes and text positions are fixed in
 * init and measured from the view's top edge.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import unnamed.DrawableIds3;
import unnamed.DensityUtils;
import unnamed.ColorResources2;

/*
* 自定义的环形进度
*
*/

public class CircleScoreChartView extends View {
    /**
     * Shared by both draw steps; each step sets the attributes it needs, so the order in which
     * they set them matters.
     */
    public Paint paint;

    /**
     * Default before setData; it is not numeric, so it is drawn whole at the large size.
     */
    public String scoreText = "A";
    public String totalText = "";
    public float progress;

    public int circleColor;
    public int textColor;
    public int bottomTextColor;
    public int scoreTextSize;
    public int smallTextSize;
    public int unitTextSize;

    public int radius;
    public int strokeWidth;
    public int centerX;
    public int centerY;
    public int padding;
    public int textBaselineY;
    public int bottomTextBaselineY;
    public DecimalFormat decimalFormat;
    public Bitmap bgBitmap;
    public CircleScoreChartView(Context context) {
        super(context);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void drawProgressRing(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The bitmap is drawn at its own pixel size with its top-left at (padding, padding), not
        // placed relative to the ring centre.
        canvas.drawBitmap(bgBitmap,padding,padding,paint);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Starts at 12 o'clock; the negative sweep runs counter-clockwise. Progress 0.25 gives
        // -90°, from the top to 9 o'clock.
        canvas.drawArc(oval, -90, -360 * progress, false, paint);
    }

    public final void drawScoreText(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);

        // Only numeric text with a dot is split, and the dot stays with the fraction: "87.5" gives
        // "87" and ".5". Any other text is drawn whole at the large size.
        String integerText = scoreText,floatText = "";
        if (isNumeric(scoreText) && scoreText.contains(".")) {
            integerText = scoreText.substring(0, scoreText.indexOf("."));
            floatText = scoreText.substring(integerText.length());
        }
        paint.setTextSize(scoreTextSize);
        float integerTextWidth = paint.measureText(integerText);
        paint.setTextSize(smallTextSize);
        float floatTextWidth = paint.measureText(floatText);
        // Each part is measured at its own size, so the pair is centred as a unit around centerX.
        float totalTextWidth = integerTextWidth + floatTextWidth;
        float startX = centerX - totalTextWidth / 2;
        // The baseline sits one score-size below textBaselineY, counted from the view top, not
        // from centerY.
        float baselineY = textBaselineY + scoreTextSize;
        float floatStartX = startX + integerTextWidth;
        // The fraction is drawn while the paint still has the small size, then the size switches
        // back for the integer part; the shared baseline aligns the bottoms of both parts.
        canvas.drawText(floatText, floatStartX, baselineY, paint);
        paint.setTextSize(scoreTextSize);
        canvas.drawText(integerText, startX, baselineY, paint);

        // 绘制分数下方的总分文字
        paint.setColor(bottomTextColor);
        // bottomTextBaselineY already includes the score size and a 12dp gap, so this line sits
        // below the score.
        paint.setTextSize(unitTextSize);
        totalTextWidth = paint.measureText(totalText);
        startX = centerX - totalTextWidth / 2f;
        baselineY = bottomTextBaselineY + unitTextSize;
        canvas.drawText(totalText, startX, baselineY, paint);
    }

    public final void init() {
        // The values below are given in dp.
        scoreTextSize = DensityUtils.dp2px(50);    // 分数
        smallTextSize = DensityUtils.dp2px(30);    // 小数
        unitTextSize = DensityUtils.dp2px(12);    // 分数下面

        radius = DensityUtils.dp2px(75);
        padding = DensityUtils.dp2px(20);
        textBaselineY = DensityUtils.dp2px(35);
        // 12 + 35 + 50 = 97dp from the view top, before the unit-size offset added in
        // drawScoreText.
        bottomTextBaselineY = DensityUtils.dp2px(12) + textBaselineY + scoreTextSize;

        strokeWidth = DensityUtils.dp2px(10);
        textColor = getResources().getColor(ColorResources2.chart_circle_score_circle_text_color);
        bottomTextColor = getResources().getColor(ColorResources2.chart_circle_score_bottom_text_color);
        circleColor = getResources().getColor(ColorResources2.chart_circle_score_circle_color);

        bgBitmap = BitmapFactory.decodeResource(getResources(),DrawableIds3.chart_circle_score_bg);
        paint = new Paint();

        // At most one decimal, rounded toward negative infinity and without a trailing zero: 87.56
        // gives "87.5", 90.0 gives "90", and -1.25 gives "-1.3".
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }
    // scoreText/totalText 同时为空 不绘制
    public final boolean hasText() {
        // In the numeric setData, totalText always starts with "/", so this is true there.
        return !StringUtils.isEmpty(scoreText) || !StringUtils.isEmpty(totalText);
    }

    /**
     * Returns false for null or empty input. Matches "12", "12.", ".5", "-3.25" and "+7", but not
     * "1e3", "1,000" or text with spaces.
     */
    public final boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional sign followed by digits with at most one dot.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uses the full view size and ignores padding.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        drawProgressRing(canvas);
        drawScoreText(canvas);
    }

    /**
     * The total gets a "/" prefix, so 45 and 60 show as "45" over "/60" with progress 0.75. A
     * score above the total clamps progress to 1.
     */
    public void setData(double score, double total) {
        this.scoreText = decimalFormat.format(score);
        this.totalText = decimalFormat.format(total);
        this.totalText = "/" + totalText;
        if (score > total) {
            progress = 1;
        }
        else {
            progress = (float)(score / total);
        }

        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Numeric strings are reformatted to one floored decimal, and other text is shown as given; no
     * "/" is added to the total here. progress is only clamped above 1.
     */
    public void setData(String score, String total, float progress) {
        if (isNumeric(score)) {
            this.scoreText = decimalFormat.format(Double.valueOf(score));
        }
        else {
            this.scoreText = score;
        }

        if (isNumeric(total)) {
            this.totalText = decimalFormat.format(Double.valueOf(total));
        }
        else {
            this.totalText = total;
        }

        if (progress > 1) {
            this.progress = 1;
        }
        else {
            this.progress = progress;
        }
        // When both strings are null or empty, the new progress is stored but no redraw is
        // requested.
        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }
}
