/*
 * Hosts a radar (polygon) chart and positions one text label next to each chart vertex. The inner
 * RadarView draws a filled background polygon, concentric grid rings and spokes, all centred on
 * its own middle. It also turns a touch into the index of the nearest vertex direction. That index
 * reaches this group's selectItem, which notifies an outer listener and moves the selected state
 * between labels. onMeasure sizes the group symmetrically around the chart centre and writes each
 * child's top-left into the custom LayoutParams, so it must run before onLayout, which only copies
 * those stored positions.
 */
package com.vallenix.android.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.Styleables;

/**
 * 雷达图视图
 */
public class RadarChartView extends ViewGroup {

    /**
     * Created in the constructor with the same attributes as the group and added as a child; its
     * points and bounds drive all label placement.
     */
    public final RadarView radarView;

    public int textSize;
    public int textColor;
    public boolean textBold;
    /**
     * Label i is placed beside points.get(i), and selection indices refer to positions in this
     * list, so the list and the point list must line up index for index.
     */
    public final List<TextView> labelViews = new ArrayList<>();
    public OnSelectListener listener;

    /**
     * Reports the change to the outer listener first, then swaps the label selected states; it is
     * reached from RadarView's touch handling through the lambda set in the constructor.
     */
    public final void selectItem(int old, int current) {
        if (listener != null) {
            listener.onSelectChanged(old, current);
        }
        updateSelection(old, current);
    }

    /**
     * Both indices must be valid positions in labelViews, otherwise get throws; when old equals
     * current the label ends up selected, because setSelected(true) runs last.
     */
    public final void updateSelection(int old, int current) {
        TextView oldLabelView = (TextView) labelViews.get(old);
        TextView currentLabelView = (TextView) labelViews.get(current);
        oldLabelView.setSelected(false);
        currentLabelView.setSelected(true);
    }

    /**
     * Carries an absolute child position plus extra spacing used only for labels at diagonal
     * vertices.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Top-left in this group's coordinates, written by onMeasure and read unchanged by
         * onLayout.
         */
        public int left;
        public int top;

        /**
         * Each gap is applied to both axes for one diagonal quadrant, e.g. a label at a
         * right-lower vertex is pushed leftGap pixels right and leftGap pixels down.
         */
        public int leftGap;
        public int topGap;
        public int rightGap;
        public int bottomGap;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /**
     * Accepting only this subclass lets onMeasure and onLayout cast every child's params without
     * checking.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Only width and height are carried over from foreign params; margins and gaps start at zero.
     */
    @Override
    public ViewGroup.LayoutParams
    generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp.width, lp.height);
    }

    /**
     * The radar child gets these params, because it is added without explicit params.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Receives the previous and new vertex index whenever a touch changes the selection.
     */
    public interface OnSelectListener {
        void onSelectChanged(int old, int current);
    }

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarChartView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        // The current field values (0 and false) act as defaults when an attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.RadarChartView);
        textSize = a.getDimensionPixelSize(Styleables.RadarChartView_textSize, textSize);
        textColor = a.getColor(Styleables.RadarChartView_textColor, textColor);
        textBold = a.getBoolean(Styleables.RadarChartView_textBold, textBold);
        a.recycle();

        radarView = new RadarView(context, attrs);
        radarView.selectListener = (oldIndex, currentIndex) ->
                RadarChartView.this.selectItem(oldIndex, currentIndex);
        // The radar child goes in as a child of this group; labels are positioned around it in
        // onMeasure.
        addView(radarView);
    }


    @Override
    public void onLayout(boolean changed, int left, int top,
                         int right, int bottom) {
        // Laying out the child views
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            final LayoutParams lp =
                    (LayoutParams) child.getLayoutParams();
            // Uses the measured size from the preceding measure pass, so a child is placed at
            // lp.left/lp.top with its own measured width and height.
            child.layout(lp.left, lp.top,
                    lp.left + child.getMeasuredWidth(),
                    lp.top + child.getMeasuredHeight());
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        // The size set here is replaced by setMeasuredDimension below; measureChildren then gives
        // every child its own measured size before any of them is read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int size = labelViews.size();
        List<Pair<Float, Float>> points = radarView.points;
        float upBorder = 0f;
        float bottomBorder = 0f;
        float leftBorder = 0f;
        float rightBorder = 0f;
        // First pass finds how far any label can reach from the centre, taking its full width and
        // height on either side of its vertex as a worst case; the borders start at 0, so the
        // centre is always included.
        for (int i = 0; i < labelViews.size(); i++) {
            View child = labelViews.get(i);
            float left = points.get(i).first;
            float top = points.get(i).second;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // A label left of its vertex is separated by its right margin, so that margin widens
            // the left extent; the other three borders mirror this.
            leftBorder = Math.min(leftBorder, left - width - params.rightMargin);
            upBorder = Math.min(upBorder, top - height - params.bottomMargin);
            rightBorder = Math.max(rightBorder, left + width + params.leftMargin);
            bottomBorder = Math.max(bottomBorder, top + height + params.topMargin);
        }

        // Doubling the larger side keeps the chart centre at width/2, e.g. leftBorder -144 and
        // rightBorder 120 give width ceil(144 * 2) = 288.
        int width = (int) Math.ceil(Math.max(Math.abs(leftBorder), Math.abs(rightBorder)) * 2);
        int height = (int) Math.ceil(Math.max(Math.abs(upBorder), Math.abs(bottomBorder)) * 2);

        setMeasuredDimension(width, height);

        LayoutParams params = (LayoutParams) radarView.getLayoutParams();
        // Offsetting by the radius puts the radar's own centre (radius, radius) on the group
        // centre.
        params.left = width / 2 - radarView.radius;
        params.top = height / 2 - radarView.radius;

        for (int i = 0; i < size; i++) {
            View child = labelViews.get(i);
            LayoutParams params_ = (LayoutParams) child.getLayoutParams();
            float left = points.get(i).first - child.getMeasuredWidth() / 2f;
            float top = points.get(i).second;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A vertex lying on the top edge of bounds, within 0.01, gets a label centred
            // horizontally above it, separated by its bottom margin; the next three branches
            // handle the bottom, right and left edges the same way.
            if (Math.abs(top - radarView.bounds.top) < 0.01f) {//上方
                left = points.get(i).first;
                top = points.get(i).second - childHeight - params_.bottomMargin;
                left -= (childWidth / 2f);
            } else if (Math.abs(top - radarView.bounds.bottom) < 0.01f) {//下方
                left = points.get(i).first;
                top = points.get(i).second + params_.topMargin;
                left -= (childWidth / 2f);
            } else if (Math.abs(points.get(i).first - radarView.bounds.right) < 0.01f) {//右侧
                left = points.get(i).first + params_.leftMargin;
                top = points.get(i).second - (childHeight / 2f);
            } else if (Math.abs(points.get(i).first - radarView.bounds.left) < 0.01f) {//左侧
                left = points.get(i).first - (childWidth + params_.rightMargin);
                top = points.get(i).second - (childHeight / 2f);
            } else if (points.get(i).first > 0 && points.get(i).second < 0) {//右上
                left = points.get(i).first + params_.rightGap;
                top = points.get(i).second - childHeight - params_.rightGap;
            } else if (points.get(i).first > 0 && points.get(i).second > 0) {//右下
                left = points.get(i).first + params_.leftGap;
                top = points.get(i).second + params_.leftGap;
            } else if (points.get(i).first < 0 && points.get(i).second > 0) {//左下
                left = points.get(i).first - childWidth - params_.topGap;
                top = points.get(i).second + params_.topGap;
            } else if (points.get(i).first < 0 && points.get(i).second < 0) {//左上
                left = points.get(i).first - childWidth - params_.bottomGap;
                top = points.get(i).second - childHeight - params_.bottomGap;
            } else {
                left = 0;
                top = 0;
            }
            // Converts from centre-relative coordinates to group coordinates, e.g. in a 288-wide
            // group a left of -50 becomes 94.
            top += (height / 2f);
            left += (width / 2f);
            params_.left = Math.round(left);
            params_.top = Math.round(top);
        }
    }

    public static abstract class LabelRenderer {

        public static void render(LabelRenderer renderer, int solidColor, int lineStroke,
                                  int lineColor, int selectIcon) {
            throw null;
        }

    }

    /**
     * Draws in coordinates centred on its middle: onDraw translates by radius, and onTouchEvent
     * subtracts radius, so points are stored relative to the chart centre.
     */
    public static class RadarView extends View {
        // 数据项个数
        public int sideCount;
        // 半径
        public int radius;
        // 背景网格线划分
        public int roundCount;
        // 背景实心颜色
        public int bgSolidColor;
        // 背景网格线颜色
        public int bgLineColor;
        // 背景网格线宽
        public int bgLineStroke;

        public int radiationStroke;

        public int centerPointWidth;
        // 默认数据覆盖颜色
        public int defaultSolidColor;
        // 默认覆盖边颜色
        public int defaultLineColor;
        // 默认覆盖边线宽
        public int defaultLineStroke;

        public int defaultSelectIcon;

        public final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

        /**
         * Vertex coordinates at full scale relative to the centre; they are multiplied by a factor
         * to draw inner rings and are read by the parent for label placement.
         */
        public List<Pair<Float, Float>> points;
        public List<Overlay> overlays = new ArrayList<>();

        public OnSelectListener selectListener;

        /**
         * Compared with points in the parent's onMeasure to decide whether a vertex sits on the
         * top, bottom, left or right edge.
         */
        public final RectF bounds = new RectF();
        public int selectedIndex = 0;
        /**
         * Reused by drawScaledPolygon so each ring refills one list instead of allocating a new
         * one.
         */
        public final List<Float> scales = new ArrayList<>();

        public RadarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        @SuppressLint("CustomViewStyleable")
        public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.RadarChartView);
            radius = a.getDimensionPixelSize(Styleables.RadarChartView_radarRadius, radius);
            roundCount = a.getInteger(Styleables.RadarChartView_radarBgRoundCount, roundCount);
            bgSolidColor = a.getColor(Styleables.RadarChartView_radarBgSolidColor, bgSolidColor);
            bgLineColor = a.getColor(Styleables.RadarChartView_radarBgLineColor, bgLineColor);
            bgLineStroke = a.getDimensionPixelSize(Styleables.RadarChartView_radarBgLineStroke, bgLineStroke);
            radiationStroke = a.getDimensionPixelSize(Styleables.RadarChartView_radarBgRadiationStroke, radiationStroke);
            centerPointWidth = a.getDimensionPixelSize(Styleables.RadarChartView_radarBgCenterPointWidth, centerPointWidth);
            defaultSolidColor = a.getColor(Styleables.RadarChartView_radarDefaultSolidColor, defaultSolidColor);
            defaultLineColor = a.getColor(Styleables.RadarChartView_radarDefaultLineColor, defaultLineColor);
            defaultLineStroke = a.getDimensionPixelSize(Styleables.RadarChartView_radarBgLineStroke, defaultLineStroke);
            defaultSelectIcon = a.getResourceId(Styleables.RadarChartView_radarDefaultSelectIcon, defaultSelectIcon);
            a.recycle();
            initPaints();
        }

        public final void initPaints() {
            solidPaint.setStyle(Paint.Style.FILL);
            linePaint.setStyle(Paint.Style.STROKE);
        }

        /**
         * Builds sideCount copies of one factor, so every vertex scales equally, e.g. 0.5 draws
         * the polygon at half size.
         */
        public final void drawScaledPolygon(Canvas canvas, float scale, Paint paint) {
            scales.clear();
            for (int i = 0; i < sideCount; i++) {
                scales.add(scale);
            }
            drawPolygon(canvas, scales, paint);
        }

        /**
         * Vertex i is scaled by r.get(i), so r needs at least points.size() entries, and points
         * must be non-empty for the moveTo; close joins the last vertex back to the first.
         */
        public final void drawPolygon(Canvas canvas, List<Float> r, Paint paint) {
            Path path = new Path();
            path.moveTo(points.get(0).first * r.get(0), points.get(0).second * r.get(0));
            for (int i = 1; i < points.size(); i++) {
                path.lineTo(points.get(i).first * r.get(i), points.get(i).second * r.get(i));
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Fewer than three sides cannot form a polygon, so nothing is drawn.
            if (sideCount < 3) return;

            // Moves the origin to the chart centre, matching the centre-relative points.
            canvas.translate(radius, radius);

            // 背景底色
            solidPaint.setColor(bgSolidColor);
            drawScaledPolygon(canvas, 1f, solidPaint);

            // 中心点
            if (centerPointWidth > 0) {
                solidPaint.setColor(bgLineColor);
                canvas.drawCircle(0, 0, (float) centerPointWidth / 2, solidPaint);
            }

            // 网格线
            linePaint.setColor(bgLineColor);
            linePaint.setStrokeWidth(bgLineStroke);
            // Draws roundCount evenly spaced rings, e.g. roundCount 4 gives factors 0.25, 0.5,
            // 0.75 and 1.0; with 0 no ring is drawn.
            for (int i = 1; i <= roundCount; i++) {
                drawScaledPolygon(canvas, (float) i / roundCount, linePaint);
            }

            // 辐射线
            if (radiationStroke > 0) {
                linePaint.setColor(bgLineColor);
                linePaint.setStrokeWidth(radiationStroke);
                // Spokes run from the centre to each full-size vertex.
                for (int i = 0; i < sideCount; i++) {
                    canvas.drawLine(0, 0, points.get(i).first, points.get(i).second, linePaint);
                }
            }

            // 选项图标
            for (Overlay overlay : overlays) {
                LabelRenderer.render(null, defaultSolidColor, defaultLineStroke, defaultLineColor, defaultSelectIcon);
            }
        }


        @Override
        public void onMeasure(int widthMeasureSpec,
                              int heightMeasureSpec) {
            // Always a square of twice the radius, whatever the parent allows.
            setMeasuredDimension(radius * 2, radius * 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) { //点击选择
            // Makes the touch point relative to the chart centre, the same frame as points.
            float x = event.getX() - radius;
            float y = event.getY() - radius;
            double angle = Math.atan2(y, x);
            // atan2 gives -180..180 with 0 pointing right; adding 90 and wrapping makes 0 point
            // straight up and increase clockwise on screen, e.g. a touch straight above the centre
            // gives -90 + 90 = 0.
            angle = (Math.toDegrees(angle) - (-90) + 360) % 360;
            // Rounds to the nearest vertex direction, e.g. with sideCount 4 an angle of 100 gives
            // round(100 / 90) = 1.
            int index = (int) (Math.round(angle / ((float) 360 / sideCount)));
            // Angles just below 360 round up to sideCount, e.g. 350 / 72 rounds to 5 with five
            // sides, which wraps back to vertex 0.
            if (index == sideCount) {
                index = 0;
            }
            if (index != selectedIndex) {
                if (selectListener != null) {
                    selectListener.onSelectChanged(selectedIndex, index);
                }
                selectedIndex = index;
                invalidate();
            }
            // Every event type is consumed, so down, move and up can each change the selection
            // while dragging.
            return true;
        }
    }

}
