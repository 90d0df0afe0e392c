/*
 * A plain View drawn through a ShadowLayoutHelper. Each constructor creates the helper from this
 * view and its attributes, and every size change hands it the old and new sizes. draw paints the
 * shadow, calls beginDraw, lets View draw, then calls endDraw. The setters forward to the helper
 * and return this for chaining.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ShadowLayoutHelper;
import unnamed.ShadowProvider;

public class ShadowView extends View implements ShadowProvider {

    /**
     * Every constructor sets this, and the setters, draw and onSizeChanged use it without a null
     * check.
     */
    public ShadowLayoutHelper shadowDrawer;

    public ShadowView(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    private void initShadow(Context context, AttributeSet attrs) {
        // attrs is null for the code-only constructor, so the helper then gets no layout
        // attributes.
        shadowDrawer = new ShadowLayoutHelper(this, context, attrs);
    }

    @Override
    public ShadowProvider setFillColor(int fillColor) {
        shadowDrawer.setFillColor(fillColor);
        return this;
    }

    public ShadowProvider setShadowRadius(int shadowRadius) {
        shadowDrawer.setBgColor(shadowRadius);
        return this;
    }

    /** The dot's colour. */
    public ShadowProvider setDotColor(int color) {
        shadowDrawer.setBgColor(color);
        return this;
    }

    @Override
    public ShadowProvider setShadowColor(int shadowColor) {
        shadowDrawer.setShadowColor(shadowColor);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow is painted outside the beginDraw and endDraw pair, and only View's own
        // drawing happens inside it.
        shadowDrawer.drawShadow(canvas);
        shadowDrawer.beginDraw(canvas);
        super.draw(canvas);
        shadowDrawer.endDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old size is passed as well, and it is 0 by 0 the first time the view is laid out.
        shadowDrawer.updateBounds(w, h, oldw, oldh);
    }
}
