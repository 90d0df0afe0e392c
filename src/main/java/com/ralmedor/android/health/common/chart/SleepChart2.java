/*
 * Draws a sleep-stage chart on a Canvas: right-aligned row labels, one centred label per x-axis
 * column, dashed lines at each row, and a layer of rounded bars for the sleep segments. All
 * geometry is fixed in the constructor from density-converted sizes. The bar layer sorts and
 * merges the segments once, when it is created, so later changes to datas do not change the bars.
 * draw() paints the row labels under the translation stored by setOffset, then the x labels, grid
 * lines and bars under a clip that follows that offset.
 */
package com.ralmedor.android.health.common.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

import unnamed.ChartElement;
import unnamed.ChartLayer;
import unnamed.DashedLinesRenderer;
import unnamed.DensityUtils;
import unnamed.SleepSegment;

public final class SleepChart2 implements ChartElement {

    /**
     * One label per column; its size also sets the column count used by width() and by the bar
     * x-scale.
     */
    public final List<String> xAxisValues;
    public final List<SleepSegment> datas;
    /**
     * Takes a time in milliseconds. Bars multiply the result by xAxisValues.size() * columnWidth,
     * so 0 maps to leftPadding and 1 to the right end of the last column.
     */
    public final Function1<Long, Float> xLocation;
    public final List<String> stageNames;
    public final int stageCount;
    /**
     * Used as the x anchor of the right-aligned row labels, and added to gap to form leftPadding.
     */
    public int topPadding;
    public final int gap;
    /**
     * x where the first column, the grid lines and the bars start.
     */
    public int leftPadding;
    public final int columnWidth;
    public final int labelSpacing;
    public final int chartTop;
    public final int bottomMargin;
    public final int rowSpacing;
    /**
     * Distance from the first row line to the last; with four stages this is 3 * rowSpacing.
     */
    public final int gridHeight;
    public final int labelHeight;
    public final Paint labelPaint;
    public final Paint fillPaint;
    public final ChartTextLabels yAxisLabels;
    public final ChartTextLabels xAxisLabels;
    public final DashedLinesRenderer gridLines;
    public final ChartLayer sleepBars;
    /**
     * Set by setOffset and read only in draw; the draw arguments with the same names are passed
     * through to the sub-elements instead.
     */
    public int offsetX;
    public int offsetY;

    public SleepChart2(@NotNull List<String> xAxisValue, @NotNull List<SleepSegment> datas, @NotNull Function1<Long, Float> xLocation) {
        this.xAxisValues = xAxisValue;
        this.datas = datas;
        this.xLocation = xLocation;
        // Row labels from top to bottom, so stageCount is 4; the bar layer places stage n in the
        // nth band.
        this.stageNames = CollectionsKt.listOf("清醒", "入睡", "浅睡", "深睡");
        this.stageCount = stageNames.size();
        this.topPadding = DensityUtils.dpToPx(25f);
        this.gap = DensityUtils.dpToPx(10f);
        // Relies on topPadding and gap already being set above.
        this.leftPadding = this.topPadding + this.gap;
        this.columnWidth = DensityUtils.dpToPx(60f);
        this.labelSpacing = DensityUtils.dpToPx(10f);
        this.chartTop = DensityUtils.dp2px(20);
        this.bottomMargin = DensityUtils.dp2px(10);
        this.rowSpacing = DensityUtils.dpToPx(50f);
        this.gridHeight = (this.stageCount - 1) * rowSpacing;
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(unnamed.DensityUtils.spToPx(11f));
        labelPaint.setColor(Color.parseColor("#CED1DB"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint;

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.fillPaint = fillPaint;

        yAxisLabels = new ChartTextLabels(
                CollectionsKt.map(RangesKt.until(0, stageCount), index -> {
                    // Row n is anchored at y = chartTop + n * rowSpacing and x = topPadding, with
                    // right alignment.
                    float y = chartTop + rowSpacing * index;
                    return new PointF(topPadding, y);
                }), stageNames,
                Color.parseColor("#CED1DB"), unnamed.DensityUtils.spToPx(11f), Paint.Align.RIGHT, labelPaint);

        // Measured before xAxisLabels is built, because that lambda uses it to centre the labels
        // vertically.
        int labelHeight = ChartTextLabels.Companion.paintFontHeight(labelPaint);
        this.labelHeight = labelHeight;

        // Label i is centred at x = leftPadding + i * columnWidth + columnWidth / 2, so i = 2 sits
        // two and a half columns in. Its y is labelSpacing plus half a text height below the last
        // row line.
        xAxisLabels = new ChartTextLabels(CollectionsKt.mapIndexed(xAxisValue, (index, s) -> new PointF(
                        leftPadding + index * columnWidth + columnWidth / 2, chartTop + gridHeight + labelSpacing + labelHeight / 2)),
                xAxisValue,
                Color.parseColor("#CED1DB"), unnamed.DensityUtils.spToPx(11f),
                Paint.Align.CENTER,
                labelPaint);

        // The mapping runs once, here. The line end x = width() - gap therefore uses the size
        // of xAxisValues at construction time.
        gridLines = new DashedLinesRenderer(
                CollectionsKt.map(RangesKt.until(0, stageCount), index -> {
                    // One dashed line per row, at the same y as that row's label, running from
                    // leftPadding to gap short of the right edge.
                    float y = chartTop + rowSpacing * index;
                    return new Pair<>(new PointF(leftPadding, y), new PointF(width() - gap, y));
                })
        );

        // The instance block below fills the fields, so stageSegments is built once, when the
        // chart is constructed.
        this.sleepBars = new ChartLayer() {
            @NotNull
            public final List<SleepSegment> stageSegments;
            // A stage-n bar has its top at chartTop + topInset + n * (rowGap + rowHeight) and is
            // rowHeight tall.
            public final int topInset;
            public final int rowGap;
            public final int rowHeight;

            {
                this.topInset = DensityUtils.dpToPx(5f);
                this.rowGap = DensityUtils.dp2px(5);
                this.rowHeight = DensityUtils.dp2px(30);
                this.stageSegments = buildSegments();
            }

            @Override
            public void draw(@NotNull Canvas canvas, int offsetX, int offsetY) {
                // Nothing is drawn when merging produced no segments. The offset arguments are not
                // used; positions come only from the chart's fields.
                if (!this.stageSegments.isEmpty()) {
                    // Pixel sizes shared by the passes below. dividerWidthPx is the connector
                    // stroke and the inner bar's side inset; barInsetPx is its top and bottom
                    // inset.
                    int dividerWidthPx = DensityUtils.dp2px(3);
                    int barInsetPx = DensityUtils.dp2px(4);
                    int dividerInsetPx = DensityUtils.dpToPx(3.5f);
                    // Filled in stageSegments order, so index i here and in the later passes
                    // refers to stageSegments.get(i).
                    List barRects = new ArrayList();

                    for (SleepSegment segment : this.stageSegments) {
                        // Example: with 4 x values and xLocation returning 0.25, left =
                        // leftPadding + 0.25 * 4 * columnWidth, the start of the second column.
                        float left = leftPadding +
                                ((Number) xLocation.invoke(segment.getStartTime())).floatValue() * xAxisValues.size() * columnWidth;
                        // The end time is the start plus the duration in minutes converted to
                        // milliseconds, mapped the same way.
                        float right = leftPadding +
                                ((Number) xLocation.invoke(segment.getStartTime() + segment.getDurationMinutes() * 60000)).floatValue()
                                        * xAxisValues.size() * columnWidth;

                        // Example: stage 2 gives top = chartTop + topInset + 2 * (rowGap +
                        // rowHeight).
                        float top = chartTop + topInset + segment.getStage() * (rowGap + rowHeight);
                        float bottom = top + rowHeight;
                        barRects.add(new RectF(left, top, right, bottom));
                    }

                    // Widen each bar by half a divider so that neighbouring bars meet.
                    List adjustedRects = new ArrayList();
                    int index = 0;
                    for (Object o : barRects) {
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        RectF rect = (RectF) o;
                        float adjustedLeft = rect.left;
                        // The first bar keeps its left edge and the last keeps its right edge, so
                        // the outer ends stay on the mapped times. A single bar is not widened at
                        // all.
                        if (index != 0) {
                            // Integer division: an odd width such as 9 px widens each side by 4
                            // px.
                            adjustedLeft -= (float) (dividerWidthPx / 2);
                        }
                        float adjustedRight = index == barRects.size() - 1
                                ? rect.right
                                : rect.right + (float) (dividerWidthPx / 2);
                        RectF adjustedRect = new RectF(adjustedLeft, rect.top, adjustedRight, rect.bottom);
                        adjustedRects.add(adjustedRect);
                        ++index;
                    }

                    int i = 0;
                    for (Object o1 : adjustedRects) {
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        RectF outerRect = (RectF) o1;
                        int topColor = Color.parseColor("#D7F8FB");
                        int centerColor = Color.parseColor("#D7F8FB");
                        // First pass paints the outer shell of each bar. Stages 0 and 3 fade from
                        // their own colour into the shared one; every other stage gets the shared
                        // colour as a solid fill.
                        if (this.stageSegments.get(i).getStage() == 0) {
                            topColor = Color.parseColor("#FCE4C4");
                        } else if (this.stageSegments.get(i).getStage() == 3) {
                            topColor = Color.parseColor("#CEEAFF");
                        }
                        drawBar(canvas, outerRect, topColor, centerColor);
                        ++i;
                    }

                    // Connectors are drawn after all the shells and before the inner bars, so the
                    // inner bars paint on top wherever they overlap.
                    Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    dividerPaint.setStyle(Paint.Style.STROKE);
                    dividerPaint.setColor(Color.parseColor("#D7F8FB"));
                    dividerPaint.setStrokeCap(Paint.Cap.BUTT);
                    dividerPaint.setStrokeWidth((float) dividerWidthPx);

                    // One connector per adjacent pair; a single bar gives none.
                    int size = adjustedRects.size() - 1;

                    // Vertical connectors between consecutive bars.
                    for (i = 0; i < size; i++) {
                        RectF current = (RectF) adjustedRects.get(i);
                        RectF next = (RectF) adjustedRects.get(i + 1);
                        // For contiguous segments, the widened edges overlap and this midpoint is
                        // the original shared boundary.
                        float lineX = (current.right + next.left) / 2.0f;
                        // Adjacent runs always differ in stage, so they sit in different bands. If
                        // the next bar is lower, the line runs from just inside this bar's bottom
                        // to just inside the next bar's top. Otherwise it runs from inside this
                        // bar's top up to inside the next bar's bottom.
                        boolean drawDownward = current.bottom < next.top;
                        float startY = drawDownward
                                ? current.bottom - (float) dividerInsetPx
                                : current.top + (float) dividerInsetPx;
                        float endY = drawDownward
                                ? next.top + (float) dividerInsetPx
                                : next.bottom - (float) dividerInsetPx;
                        canvas.drawLine(lineX, startY, lineX, endY, dividerPaint);
                    }

                    int segmentIndex = 0;

                    for (Object dividerObject : adjustedRects) {
                        if (segmentIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        RectF dividerRect = (RectF) dividerObject;
                        // Inner bar: inset by the full divider width on each side and by
                        // barInsetPx top and bottom, leaving the shell visible around it.
                        RectF barRect = new RectF(
                                dividerRect.left + (float) dividerWidthPx,
                                dividerRect.top + (float) barInsetPx,
                                dividerRect.right - (float) dividerWidthPx,
                                dividerRect.bottom - (float) barInsetPx
                        );

                        int startColor;
                        int endColor;
                        // Stages outside 0..3 keep their shell and connectors but get no inner
                        // bar.
                        switch (this.stageSegments.get(segmentIndex).getStage()) {
                            case 0:
                                startColor = Color.parseColor("#FF8600");
                                endColor = Color.parseColor("#FFC37A");
                                drawBar(canvas, barRect, startColor, endColor);
                                break;
                            case 1:
                                startColor = Color.parseColor("#00EBA6");
                                endColor = Color.parseColor("#1EEDBF");
                                drawBar(canvas, barRect, startColor, endColor);
                                break;
                            case 2:
                                startColor = Color.parseColor("#0ED8F3");
                                endColor = Color.parseColor("#0ED8F3");
                                drawBar(canvas, barRect, startColor, endColor);
                                break;
                            case 3:
                                startColor = Color.parseColor("#3392FF");
                                endColor = Color.parseColor("#1782FC");
                                drawBar(canvas, barRect, startColor, endColor);
                                break;
                        }
                        ++segmentIndex;
                    }
                }
            }

            public final void drawBar(Canvas canvas, RectF rect, int topColor, int bottomColor) {
                // The corner radius is clamped to half the bar width. With a 7 px radius, a 5
                // px-wide bar gets 2.5 px corners.
                float radius = DensityUtils.dpToPx(3.5f);
                float barWidth = rect.right - rect.left;
                float cornerRadius = barWidth < radius * 2.0f
                        ? barWidth / 2.0f
                        : radius;

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // Equal colours take a plain fill. Otherwise a diagonal gradient runs from the
                // top-left corner to the bottom-right one, clamped outside the rectangle.
                if (topColor != bottomColor) {
                    Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, topColor, bottomColor, Shader.TileMode.CLAMP);
                    paint.setDither(true);
                    paint.setShader(shader);
                } else {
                    paint.setColor(topColor);
                }
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            }

            // Sorts the data by start time and merges consecutive entries of the same stage.
            public final List<SleepSegment> buildSegments() {
                // Empty input yields an empty list, which makes the bar layer's draw skip
                // everything.
                if (SleepChart2.this.getDatas().isEmpty()) {
                    return CollectionsKt.emptyList();
                } else {
                    List<SleepSegment> merged = new ArrayList();
                    SleepSegment current = null;
                    // Walks a copy sorted by start time. A run continues while each next entry has
                    // the same stage as the run.
                    for (Object o : CollectionsKt.sortedWith(SleepChart2.this.getDatas(), new StageStartComparator())) {
                        SleepSegment candidate = (SleepSegment) o;
                        if (current != null) {
                            if (current.getStage() == candidate.getStage()) {
                                // A merged run keeps the first start time and extends to the later
                                // of the two end times, so any time gap between the two entries is
                                // covered.
                                long currentEnd = current.getStartTime() + current.getDurationMinutes() * 60000L;
                                long candidateEnd = candidate.getStartTime() + candidate.getDurationMinutes() * 60000L;
                                // Example: a run starting at 0 ms for 30 min ends at 1,800,000. A
                                // candidate starting at 2,400,000 for 20 min ends at 3,600,000, so
                                // the run becomes 30 + 30 = 60 minutes. A candidate ending before
                                // the run's end adds 0.
                                current = new SleepSegment(current.getStage(), current.getStartTime(),
                                        current.getDurationMinutes() + (int) ((Math.max(currentEnd, candidateEnd) - currentEnd) / 60000L));
                                continue;
                            }
                            // A stage change closes the current run.
                            merged.add(current);
                        }

                        current = candidate;
                    }

                    // Adds the last open run, which the loop never adds itself.
                    if (current != null) {
                        merged.add(current);
                    }

                    return merged;
                }
            }
        };
    }

    @Override
    public int height() {
        // Stacks the grid, the label gap, one text line and bottomMargin below chartTop. The text
        // height is recomputed from labelPaint on each call.
        return chartTop + gridHeight + labelSpacing + ChartTextLabels.Companion.paintFontHeight(labelPaint) + bottomMargin;
    }

    @Override
    public int width() {
        // Example: 7 columns give leftPadding + 7 * columnWidth + gap; the grid lines end gap
        // short of this.
        return leftPadding + xAxisValues.size() * columnWidth + gap;
    }

    @Override
    public void draw(@NotNull Canvas canvas, int offsetX, int offsetY) {
        // Translation and clipping apply only when setOffset stored a nonzero offset. Otherwise
        // everything is drawn in the caller's coordinates without save or restore.
        boolean needsTranslate = this.offsetX != 0 || this.offsetY != 0;

        if (needsTranslate) {
            canvas.save();
            canvas.translate(this.offsetX, this.offsetY);
        }
        // Row labels move by the stored offset. The restore below removes the translation before
        // the rest is drawn.
        yAxisLabels.draw(canvas, offsetX, offsetY);
        if (needsTranslate) {
            canvas.restore();
        }
        if (needsTranslate) {
            canvas.save();
            // The clip's left edge follows the stored x offset. Anything left of it is cut from
            // the x labels, grid lines and bars, which are drawn without the translation.
            int clipLeft = leftPadding + this.offsetX;
            canvas.clipRect(clipLeft, 0, clipLeft + width(), height());
        }
        xAxisLabels.draw(canvas, offsetX, offsetY);
        gridLines.draw(canvas, offsetX, offsetY);
        // Bars are skipped for empty data; the layer also checks for an empty merged list.
        if (!this.datas.isEmpty()) {
            sleepBars.draw(canvas, offsetX, offsetY);
        }

        if (needsTranslate) {
            canvas.restore();
        }
    }

    @Override
    public void setOffset(int offsetX, int offsetY) {
        // Takes effect on the next draw call.
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean handleTouch(int containerLeft, int containerTop) {
        // Returning false leaves touches unconsumed.
        return false;
    }

    /**
     * Read by the bar layer's buildSegments.
     */
    public final List<SleepSegment> getDatas() {
        return datas;
    }

    public final List<String> getXAxisValues() {
        return xAxisValues;
    }

    public final Function1<Long, Float> getXLocation() {
        return xLocation;
    }
}
