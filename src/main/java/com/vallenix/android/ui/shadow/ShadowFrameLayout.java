/*
 * A FrameLayout whose drawing is wrapped by a ShadowLayoutHelper. The helper is built in each
 * constructor, gets every size change, and draws the shadow before beginDraw, the layout and
 * children, and endDraw.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ShadowLayoutHelper;
import unnamed.ShadowProvider;

public class ShadowFrameLayout extends FrameLayout implements ShadowProvider {
    /**
     * Every constructor sets this before any setter or draw can reach it.
     */
    public ShadowLayoutHelper shadowDrawer;

    public ShadowFrameLayout(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow(context, attrs);
    }

    private void initShadow(Context context, AttributeSet attrs) {
        // attrs is null when the view is built in code, so the helper then reads no layout
        // attributes.
        shadowDrawer = new ShadowLayoutHelper(this, context, attrs);
    }

    @Override
    public ShadowProvider setFillColor(int fillColor) {
        shadowDrawer.setFillColor(fillColor);
        return this;
    }

    @Override
    public ShadowProvider setShadowColor(int shadowColor) {
        shadowDrawer.setShadowColor(shadowColor);
        return this;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadowDrawer.updateBounds(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // endDraw must follow super.draw so the layout's drawing sits between beginDraw and
        // endDraw, while the shadow is drawn before both.
        shadowDrawer.drawShadow(canvas);
        shadowDrawer.beginDraw(canvas);
        super.draw(canvas);
        shadowDrawer.endDraw(canvas);
    }

}
