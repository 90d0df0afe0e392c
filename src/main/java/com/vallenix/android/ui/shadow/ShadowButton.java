/*
 * An AppCompatTextView that draws through a ShadowLayoutHelper. Every constructor creates the
 * helper from this view and its inflation attributes. The helper is told the size on each size
 * change and wraps each draw: shadow first, then beginDraw, then the text view's own drawing, then
 * endDraw. The setters forward values to the helper and return this, so calls can be chained.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ShadowLayoutHelper;
import unnamed.ShadowProvider;

public class ShadowButton extends AppCompatTextView implements ShadowProvider {
    /**
     * The setters, onSizeChanged and draw all use this helper without a null check, so each
     * constructor has to create it.
     */
    public ShadowLayoutHelper shadowDrawer;

    public ShadowButton(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    /** A flat fill. */
    public ShadowProvider setSolidColor(int color) {
        shadowDrawer.setBgColor(color);
        return this;
    }

    /** A linear gradient fill from start to end at the angle. */
    public ShadowProvider setGradientColors(int startColor, int endColor, int angle) {
        shadowDrawer.setGradient(startColor, endColor, angle);
        return this;
    }

    @Override
    public ShadowProvider setShadowColor(int shadowColor) {
        shadowDrawer.setShadowColor(shadowColor);
        return this;
    }

    public ShadowProvider setShadowOffset(int shadowDx, int shadowDy, int shadowRadius) {
        shadowDrawer.setGradient(shadowDx, shadowDy, shadowRadius);
        return this;
    }

    public ShadowProvider setShadowElevation(int elevation) {
        shadowDrawer.setCornerRadius(elevation);
        return this;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper gets the old size as well, which is 0 by 0 the first time the view is laid
        // out.
        shadowDrawer.updateBounds(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // drawShadow runs before beginDraw and endDraw runs after super.draw. The view's own
        // drawing therefore sits inside the begin/end pair, while the shadow stays outside it.
        shadowDrawer.drawShadow(canvas);
        shadowDrawer.beginDraw(canvas);
        super.draw(canvas);
        shadowDrawer.endDraw(canvas);
    }
}
