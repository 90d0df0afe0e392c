/*
 * Draws a rule-of-thirds grid on a SurfaceView: two vertical and two horizontal half-transparent
 * white lines. init calls setWillNotDraw(false), because a SurfaceView otherwise skips onDraw.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GridSurfaceView extends SurfaceView {
    public Paint paint;

    public GridSurfaceView(Context context) {
        super(context);
        init();
    }

    public GridSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        setWillNotDraw(false);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2); // 设置画笔宽度为2px

        paint.setStyle(Paint.Style.STROKE); // 设置画笔类型

        paint.setColor(Color.WHITE);
        // Alpha is set after setColor, because setColor replaces the alpha with the colour's own.
        paint.setAlpha(127);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell sizes use integer division. A width of 1080 puts lines at 360 and 720, and any
        // remainder pixels widen the last cell.
        int widthSize = canvas.getWidth();
        int heightSize = canvas.getHeight();
        int cellW = widthSize / 3;
        canvas.drawLine(cellW * 2, 0, cellW * 2, heightSize, paint);
        canvas.drawLine(cellW * 1, 0, cellW * 1, heightSize, paint);
        int cellH = heightSize / 3;
        canvas.drawLine(0, cellH * 2, widthSize, cellH * 2, paint);
        canvas.drawLine(0, cellH * 1, widthSize, cellH * 1, paint);
    }
}
