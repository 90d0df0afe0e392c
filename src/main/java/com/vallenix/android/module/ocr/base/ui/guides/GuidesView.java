/*
 * Holds one decor and one shared Paint, and hands both to the decor on each draw; with no decor
 * set, nothing is drawn.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** Draws the capture page's guides decor over the camera preview. */
public class GuidesView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuidesDecor decor;

    public GuidesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDecor(GuidesDecor decor) {
        this.decor = decor;
        // Schedules onDraw, so the new decor, or none, shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decor != null) {
            decor.draw(this, canvas, paint);
        }
    }
}
