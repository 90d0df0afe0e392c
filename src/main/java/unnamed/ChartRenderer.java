/*
 * Lays out and draws a line chart. The constructor measures the y labels first, then places the y
 * labels, the x labels and one dashed grid line per y value. Y values map linearly between the
 * first and last y axis values. X positions come from xValueMapper times xStep, centred in each
 * column. draw rebuilds every series path and its value labels on each call. setOffset shifts only
 * the y labels and turns on clipping for the rest.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.ralmedor.android.health.common.chart.ChartTextLabels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ChartRenderer implements ChartElement {
	public ChartTextLabels xLabels;

	public ChartTextLabels yLabels;

	public final int bottomMargin;

	/**
	 * Space between the bottom grid row and the x labels; only height() counts it.
	 */
	public final int gap;

	public final Paint labelPaint;
	public final int labelPadding;

	/**
	 * When both offsets are zero, draw skips translating and clipping entirely.
	 */
	public int offsetX;

	public int offsetY;
	/**
	 * Distance from the first grid row to the last. For example, 5 y values 24 px apart give 96
	 * px.
	 */
	public final int plotHeight;

	/**
	 * Left edge of the plot: yLabelWidth plus labelPadding, recomputed once the labels are
	 * measured.
	 */
	public int plotStartX;

	public final int topMargin;
	public final int totalHeight;

	/**
	 * These are the x label texts, one column of width xStep each. Their count also fixes width().
	 */
	public final List xAxisValues;

	/**
	 * Each value gets one grid row, top row first. The first and last values span the range mapped
	 * onto plotHeight.
	 */
	public final List yAxisValues;
	public final int xStep;
	/**
	 * Maps an x key to a column position in units of xStep; fractions fall between columns.
	 */
	public final Function1<String, Float> xValueMapper;
	public final int yAxisCount;
	/**
	 * Replaced in the constructor by the width of the widest formatted y label.
	 */
	public int yLabelWidth;
	public final Function1<Float, String> yLabelFormatter;

	public final int yStep;
	public final List datas;
	public DashedLinesRenderer gridLines;

	public ChartRenderer(List xAxisValue, List yAxisValue, List datas, Function1<String, Float> xLocation, Function1<Float, String> formatValue) {
		this.xAxisValues = xAxisValue;
		this.yAxisValues = yAxisValue;
		this.datas = datas;
		this.xValueMapper = xLocation;
		this.yLabelFormatter = formatValue;
		int size = yAxisValue.size();
		this.yAxisCount = size;
		this.yLabelWidth = DensityUtils.dpToPx(25.0f);
		int padding = DensityUtils.dpToPx(10.0f);
		this.labelPadding = padding;
		this.plotStartX = this.yLabelWidth + padding;
		this.xStep = DensityUtils.dpToPx(40.0f);
		this.gap = DensityUtils.dpToPx(10.0f);
		int top = DensityUtils.dp2px(10);
		this.topMargin = top;
		int bottom = DensityUtils.dpToPx(10.0f);
		this.bottomMargin = bottom;
		this.yStep = DensityUtils.dpToPx(24.0f);
		this.plotHeight = (this.yAxisCount - 1) * this.yStep;
		this.totalHeight = top + bottom + this.plotHeight;
		Paint paint = new Paint(1);
		paint.setTextSize(DensityUtils.spToPx(11.0f));
		paint.setColor(Color.parseColor("#CED1DB"));
		paint.setTextAlign(Paint.Align.CENTER);
		this.labelPaint = paint;
		Iterable<Number> iterable = yAxisValue;
		// The same formatted strings are measured for width and then become the y label texts.
		List<String> labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Number value : iterable) {
			labels.add((String) this.yLabelFormatter.invoke(Float.valueOf(value.floatValue())));
		}
		// Stays zero when there are no y values, so the label column then has no width.
		float maxWidth = 0.0f;
		for (String label : labels) {
			float width = this.labelPaint.measureText(label);
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		// Must run before the grid lines, because width() reads yLabelWidth.
		this.yLabelWidth = (int) Math.ceil((double) maxWidth);
		this.plotStartX = this.yLabelWidth + this.labelPadding;
		// Row i sits at topMargin + bottomMargin + i * yStep, so both margins lie above the top
		// row. The label x is the right edge of the label column.
		Iterable rows = RangesKt.until(0, this.yAxisCount);
		List<PointF> yLabelPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			yLabelPoints.add(new PointF((float) this.yLabelWidth, (float) (this.topMargin + this.bottomMargin + (((IntIterator) it).nextInt() * this.yStep))));
		}
		this.yLabels = new ChartTextLabels(yLabelPoints, labels, Color.parseColor("#CED1DB"), DensityUtils.spToPx(11.0f), Paint.Align.RIGHT, this.labelPaint);
		// One text line's height, used to put the x labels one line below the bottom grid row.
		int textHeight = ChartTextLabels.Companion.paintFontHeight(this.labelPaint);
		int size2 = this.xAxisValues.size();
		List xLabelPoints = new ArrayList(size2);
		// Column i is centred at plotStartX + i * xStep + xStep / 2. For example, plotStartX 60
		// and xStep 120 put column 1 at 240.
		for (int i = 0; i < size2; i++) {
			xLabelPoints.add(new PointF((float) (this.plotStartX + (this.xStep * i) + (this.xStep / 2)), (float) (this.topMargin + this.bottomMargin + ((this.yAxisCount - 1) * this.yStep) + textHeight)));
		}
		this.xLabels = new ChartTextLabels(xLabelPoints, this.xAxisValues, Color.parseColor("#CED1DB"), DensityUtils.spToPx(11.0f), Paint.Align.CENTER, this.labelPaint);
		Iterable lineRows = RangesKt.until(0, this.yAxisCount);
		List<Pair> lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineRows, 10));
		Iterator lineIterator = lineRows.iterator();
		while (lineIterator.hasNext()) {
			// One grid line per y row, from plotStartX to width() minus labelPadding.
			float lineY = (float) (this.topMargin + this.bottomMargin + (((IntIterator) lineIterator).nextInt() * this.yStep));
			lines.add(new Pair(new PointF((float) this.plotStartX, lineY), new PointF((float) (width() - this.labelPadding), lineY)));
		}
		this.gridLines = new DashedLinesRenderer((List) lines);
	}

	/**
	 * Turns each point into pixels. X is computed as for the x labels. For example, y values 100
	 * down to 0, a value of 25, rows starting at 40 and plotHeight 96 give y = 40 + 75/100 * 96 =
	 * 112.
	 */
	public final SeriesPath buildLineSeries(ChartLine chartSeries) {
		Iterable<ChartPoint> points = chartSeries.getPoints();
		Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
		int index = 0;
		for (ChartPoint chartPoint : points) {
			int next = index + 1;
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			ChartPoint point = chartPoint;
			// Kotlin's first and last throw on an empty list, so yAxisValues must not be empty
			// here.
			float floatValue = ((Number) CollectionsKt.last(this.yAxisValues)).floatValue();
			float floatValue2 = ((Number) CollectionsKt.first(this.yAxisValues)).floatValue();
			float startX = (float) this.plotStartX;
			float mappedX = ((Number) this.xValueMapper.invoke(point.getXAxis())).floatValue();
			// Maps the value so that one equal to the first y value lands on the top row and one
			// equal to the last lands plotHeight lower; the two must differ.
			list.add(new PointF(startX + (mappedX * ((float) this.xStep)) + ((float) (this.xStep / 2)), ((float) (this.topMargin + this.bottomMargin)) + ((floatValue2 - point.getValue()) / (floatValue2 - floatValue) * ((float) this.plotHeight))));
			index = next;
		}
		return new SeriesPath((List) list, chartSeries.getColor());
	}

	/**
	 * Builds one text per point, placed over that point, and formats the text from the point's
	 * value with yLabelFormatter.
	 */
	public final ChartTextLabels buildLabels(ChartLine chartSeries) {
		int size = chartSeries.getPoints().size();
		List list = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			float floatValue = ((Number) CollectionsKt.last(this.yAxisValues)).floatValue();
			float floatValue2 = ((Number) CollectionsKt.first(this.yAxisValues)).floatValue();
			ChartPoint chartPoint = (ChartPoint) chartSeries.getPoints().get(i);
			float startX = (float) this.plotStartX;
			float mappedX = ((Number) this.xValueMapper.invoke(chartPoint.getXAxis())).floatValue();
			// Same position as the line point, lifted by DensityUtils.dp2px(15) so the text sits
			// above it.
			list.add(new PointF(startX + (mappedX * ((float) this.xStep)) + ((float) (this.xStep / 2)), (((float) (this.topMargin + this.bottomMargin)) + ((floatValue2 - chartPoint.getValue()) / (floatValue2 - floatValue) * ((float) this.plotHeight))) - ((float) DensityUtils.dp2px(15))));
		}
		Iterable<ChartPoint> points = chartSeries.getPoints();
		Collection texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
		int index = 0;
		for (ChartPoint point : points) {
			int next = index + 1;
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			texts.add((String) this.yLabelFormatter.invoke(((ChartPoint) point).getValue()));
			index = next;
		}
		// Value labels use a darker colour than the axis labels.
		return new ChartTextLabels(list, (List) texts, Color.parseColor("#7D808B"), DensityUtils.spToPx(11.0f), Paint.Align.CENTER, this.labelPaint);
	}

	@Override
	public int height() {
		// Adds the span of the rows, the gap and one text line for the x labels. topMargin is
		// added twice, once above the rows and once after the labels.
		return this.topMargin + this.bottomMargin + ((this.yAxisValues.size() - 1) * this.yStep) + this.gap + ChartTextLabels.Companion.paintFontHeight(this.labelPaint) + this.topMargin;
	}

	public final int getPlotStartX() {
		return this.plotStartX;
	}

	public final Function1<String, Float> getXValueMapper() {
		return this.xValueMapper;
	}

	public final int getXStep() {
		return this.xStep;
	}

	@Override
	public boolean handleTouch(int x, int y) {
		return false;
	}

	/**
	 * Only the y labels get the offset translation. The x labels, grid and series are drawn
	 * untranslated, inside a clip that starts at plotStartX + offsetX. Each save has its own
	 * restore in the same hasOffset branch.
	 */
	@Override
	public void draw(Canvas canvas, int x, int y) {
		boolean hasOffset = true;
		if (this.offsetX == 0 && offsetY == 0) {
			hasOffset = false;
		}
		if (hasOffset) {
			canvas.save();
			canvas.translate((float) this.offsetX, (float) offsetY);
		}
		this.yLabels.draw(canvas, x, y);
		if (hasOffset) {
			canvas.restore();
		}
		if (hasOffset) {
			canvas.save();
			canvas.clipRect(this.plotStartX + this.offsetX, 0, this.plotStartX + this.offsetX + width(), height());
		}
		this.xLabels.draw(canvas, x, y);
		this.gridLines.draw(canvas, x, y);
		if (!((Collection) this.datas).isEmpty()) {
			// Integer division splits plotHeight among the series. For example, 96 px with 3
			// series gives y arguments one, two and three steps of 32 below the top row.
			int seriesStep = this.plotHeight / this.datas.size();
			int seriesTop = this.topMargin + this.bottomMargin + seriesStep;
			for (ChartLine chartSeries : (List<ChartLine>) this.datas) {
				buildLineSeries(chartSeries).draw(canvas, x, seriesTop);
				seriesTop += seriesStep;
				// Each series' labels are drawn right after its path, so they paint over it.
				buildLabels(chartSeries).draw(canvas, x, y);
			}
		}
		if (hasOffset) {
			canvas.restore();
		}
	}

	@Override
	public void release() {
	}

	@Override
	public int width() {
		// Adds the label column, padding, one xStep per x value and padding again. For example, 30
		// + 10 + 3 * 40 + 10 = 170 px.
		return this.yLabelWidth + this.labelPadding + (this.xAxisValues.size() * this.xStep) + this.labelPadding;
	}

	@Override
	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
}
