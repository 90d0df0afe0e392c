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
import kotlin.collections.CollectionsKt___CollectionsKt;

public final class ChartRenderer implements ChartElement {
	public ChartTextLabels xLabels;

	public ChartTextLabels yLabels;

	public final int bottomMargin;

	public final int gap;

	public final Paint labelPaint;
	public final int labelPadding;

	public int offsetX;

	public int offsetY;
	public final int plotHeight;

	public int plotStartX;

	public final int topMargin;
	public final int totalHeight;

	public final List xAxisValues;

	public final List yAxisValues;
	public final int xStep;
	public final Transformer xValueMapper;
	public final int yAxisCount;
	public int yLabelWidth;
	public final Transformer yLabelFormatter;

	public final int yStep;
	public final List datas;
	public DashedLinesRenderer gridLines;

	/**
	 * Lays out y labels, x labels and grid lines once, here; later changes to the lists are not
	 * reflected in them.
	 */
	public ChartRenderer(List xAxisValue, List yAxisValue, List datas, Transformer xLocation, Transformer formatValue) {
		this.xAxisValues = xAxisValue;
		this.yAxisValues = yAxisValue;
		this.datas = datas;
		this.xValueMapper = xLocation;
		this.yLabelFormatter = formatValue;
		int size = yAxisValue.size();
		this.yAxisCount = size;
		// A placeholder width only; it is replaced by the measured label width below.
		this.yLabelWidth = DensityUtils.dpToPx(25.0f);
		int padding = DensityUtils.dpToPx(10.0f);
		this.labelPadding = padding;
		this.plotStartX = this.yLabelWidth + padding;
		this.xStep = DensityUtils.dpToPx(40.0f);
		this.gap = DensityUtils.dpToPx(10.0f);
		int top = DpConverter.intToPx(10);
		this.topMargin = top;
		int bottom = DpConverter.floatToPx(10.0f);
		this.bottomMargin = bottom;
		this.yStep = DensityUtils.dpToPx(24.0f);
		// One row gap per y value after the first; e.g. 5 values and a 24 px step give 96. A
		// single value gives 0.
		this.plotHeight = (this.yAxisCount - 1) * this.yStep;
		this.totalHeight = top + bottom + this.plotHeight;
		Paint paint = new Paint(1);
		paint.setTextSize(DensityUtils.spToPx(11.0f));
		paint.setColor(Color.parseColor("#CED1DB"));
		paint.setTextAlign(Paint.Align.CENTER);
		this.labelPaint = paint;
		Iterable<Number> iterable = yAxisValue;
		List<String> labels = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
		for (Number value : iterable) {
			labels.add((String) this.yLabelFormatter.invoke(Float.valueOf(value.floatValue())));
		}
		float maxWidth = 0.0f;
		for (String label : labels) {
			float width = this.labelPaint.measureText(label);
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		// Must run before the grid lines, because getWidth reads yLabelWidth.
		this.yLabelWidth = (int) Math.ceil((double) maxWidth);
		this.plotStartX = this.yLabelWidth + this.labelPadding;
		Iterable rows = IntRanges.until(0, this.yAxisCount);
		List<PointF> yLabelPoints = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(rows, 10));
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			// Row i sits at topMargin + bottomMargin + i * yStep, so the first y value is the top
			// row.
			yLabelPoints.add(new PointF((float) this.yLabelWidth, (float) (this.topMargin + this.bottomMargin + (((IndexIterator) it).nextInt() * this.yStep))));
		}
		this.yLabels = new ChartTextLabels(yLabelPoints, labels, Color.parseColor("#CED1DB"), DensityUtils.spToPx(11.0f), Paint.Align.RIGHT, this.labelPaint);
		int textHeight = ChartTextLabels.Companion.getTextHeight(this.labelPaint);
		int size2 = this.xAxisValues.size();
		List xLabelPoints = new ArrayList(size2);
		for (int i = 0; i < size2; i++) {
			// Centers each x label in its column; e.g. plotStartX 40 and xStep 120 give 100, 220
			// and 340.
			xLabelPoints.add(new PointF((float) (this.plotStartX + (this.xStep * i) + (this.xStep / 2)), (float) (this.topMargin + this.bottomMargin + ((this.yAxisCount - 1) * this.yStep) + textHeight)));
		}
		this.xLabels = new ChartTextLabels(xLabelPoints, this.xAxisValues, Color.parseColor("#CED1DB"), DensityUtils.spToPx(11.0f), Paint.Align.CENTER, this.labelPaint);
		Iterable lineRows = IntRanges.until(0, this.yAxisCount);
		List<Pair> lines = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(lineRows, 10));
		Iterator lineIterator = lineRows.iterator();
		while (lineIterator.hasNext()) {
			// One grid line per y row, from plotStartX to getWidth() minus labelPadding.
			float lineY = (float) (this.topMargin + this.bottomMargin + (((IndexIterator) lineIterator).nextInt() * this.yStep));
			lines.add(new Pair(new PointF((float) this.plotStartX, lineY), new PointF((float) (getWidth() - this.labelPadding), lineY)));
		}
		this.gridLines = new DashedLinesRenderer(lines, null, 2, null);
	}

	public final SeriesPath buildLineSeries(ChartSeries chartSeries) {
		Iterable<ChartPoint> points = chartSeries.getPoints();
		Collection list = new ArrayList(CollectionUtils2.collectionSizeOrDefault(points, 10));
		int index = 0;
		for (ChartPoint chartPoint : points) {
			int next = index + 1;
			// A negative index means the count overflowed int, so this throws rather than
			// continuing.
			if (index < 0) {
				CollectionUtils.throwIndexOverflow();
			}
			ChartPoint point = chartPoint;
			float floatValue = ((Number) CollectionsKt___CollectionsKt.i0(this.yAxisValues)).floatValue();
			float floatValue2 = ((Number) CollectionsKt___CollectionsKt.X(this.yAxisValues)).floatValue();
			float startX = (float) this.plotStartX;
			float mappedX = ((Number) this.xValueMapper.invoke(point.getX())).floatValue();
			// Maps the value so that one equal to X's result lands on the top row and one equal to
			// i0's result lands plotHeight lower; the two must differ.
			list.add(new PointF(startX + (mappedX * ((float) this.xStep)) + ((float) (this.xStep / 2)), ((float) (this.topMargin + this.bottomMargin)) + ((floatValue2 - point.getY()) / (floatValue2 - floatValue) * ((float) this.plotHeight))));
			index = next;
		}
		return new SeriesPath((List) list, chartSeries.getColor(), null, 4, null);
	}

	public final ChartTextLabels buildLabels(ChartSeries chartSeries) {
		int size = chartSeries.getPoints().size();
		List list = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			float floatValue = ((Number) CollectionsKt___CollectionsKt.i0(this.yAxisValues)).floatValue();
			float floatValue2 = ((Number) CollectionsKt___CollectionsKt.X(this.yAxisValues)).floatValue();
			ChartPoint chartPoint = (ChartPoint) chartSeries.getPoints().get(i);
			float startX = (float) this.plotStartX;
			float mappedX = ((Number) this.xValueMapper.invoke(chartPoint.getX())).floatValue();
			// Same position as the line point, lifted by DpConverter.intToPx(15) so the text sits
			// above it.
			list.add(new PointF(startX + (mappedX * ((float) this.xStep)) + ((float) (this.xStep / 2)), (((float) (this.topMargin + this.bottomMargin)) + ((floatValue2 - chartPoint.getY()) / (floatValue2 - floatValue) * ((float) this.plotHeight))) - ((float) DpConverter.intToPx(15))));
		}
		Iterable<ChartPoint> points = chartSeries.getPoints();
		Collection texts = new ArrayList(CollectionUtils2.collectionSizeOrDefault(points, 10));
		int index = 0;
		for (ChartPoint point : points) {
			int next = index + 1;
			if (index < 0) {
				CollectionUtils.throwIndexOverflow();
			}
			texts.add((String) this.yLabelFormatter.invoke(((ChartPoint) point).getY()));
			index = next;
		}
		return new ChartTextLabels(list, (List) texts, Color.parseColor("#7D808B"), DensityUtils.spToPx(11.0f), Paint.Align.CENTER, this.labelPaint);
	}

	@Override
	public int getHeight() {
		// Covers the plot rows, the gap and one text line for the x labels, with topMargin added a
		// second time at the end.
		return this.topMargin + this.bottomMargin + ((this.yAxisValues.size() - 1) * this.yStep) + this.gap + ChartTextLabels.Companion.getTextHeight(this.labelPaint) + this.topMargin;
	}

	public final int getPlotStartX() {
		return this.plotStartX;
	}

	public final Transformer getXValueMapper() {
		return this.xValueMapper;
	}

	public final int getXStep() {
		return this.xStep;
	}

	@Override
	public boolean handleTouch(int x, int y) {
		return false;
	}

	@Override
	public void draw(Canvas canvas, int x, int y) {
		boolean hasOffset = true;
		// Both offsets at zero skip the save, translate and clip steps entirely.
		if (this.offsetX == 0 && offsetY == 0) {
			hasOffset = false;
		}
		if (hasOffset) {
			canvas.save();
			canvas.translate((float) this.offsetX, (float) offsetY);
		}
		// Only the y labels are drawn under the translation.
		this.yLabels.draw(canvas, x, y);
		if (hasOffset) {
			canvas.restore();
		}
		if (hasOffset) {
			canvas.save();
			// The clip begins at the shifted plot start, so the scrolled content cannot cover the
			// y labels.
			canvas.clipRect(this.plotStartX + this.offsetX, 0, this.plotStartX + this.offsetX + getWidth(), getHeight());
		}
		this.xLabels.draw(canvas, x, y);
		this.gridLines.draw(canvas, x, y);
		// This guard keeps the division below from dividing by zero.
		if (!((Collection) this.datas).isEmpty()) {
			// Integer division; e.g. plotHeight 96 with 3 series gives 32, and series i is drawn
			// at (i + 1) * 32 below the margins.
			int seriesStep = this.plotHeight / this.datas.size();
			int seriesTop = this.topMargin + this.bottomMargin + seriesStep;
			for (ChartSeries chartSeries : (List<ChartSeries>) this.datas) {
				buildLineSeries(chartSeries).draw(canvas, x, seriesTop);
				seriesTop += seriesStep;
				buildLabels(chartSeries).draw(canvas, x, y);
			}
		}
		if (hasOffset) {
			canvas.restore();
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public int getWidth() {
		// E.g. label width 30, padding 10 and 7 columns of 40 give 30 + 10 + 280 + 10 = 330.
		return this.yLabelWidth + this.labelPadding + (this.xAxisValues.size() * this.xStep) + this.labelPadding;
	}

	@Override
	public void setOffset(int offsetX, int offsetY) {
		// Offsets take effect on the next draw.
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
}
