/*
 * A ConstraintLayout that draws a ShadowLayoutHelper shadow around itself and its children. It
 * follows the same order as the other shadow views: shadow, beginDraw, own drawing, endDraw. Any
 * Throwable raised during that sequence is caught and logged with a ShadowLayout marker tied to
 * this view instead of being thrown on.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.log.logback.ExternalMarker;

import unnamed.LogHolder;
import unnamed.LogUtils;
import unnamed.ShadowLayoutHelper;
import unnamed.ShadowProvider;

public class ShadowConstraintLayout extends ConstraintLayout implements ShadowProvider {
    public ShadowLayoutHelper shadowDrawer;

    public ShadowConstraintLayout(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShadow(context, attrs);
    }

    /**
     * It is final, so a subclass cannot override it while the constructors call it.
     */
    public final void initShadow(Context context, AttributeSet attrs) {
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
        String hint = "ShadowConstraintLayout draw with exception: ";
        // A throw at any step skips the steps after it, including super.draw and endDraw, for that
        // frame.
        try {
            shadowDrawer.drawShadow(canvas);
            shadowDrawer.beginDraw(canvas);
            super.draw(canvas);
            shadowDrawer.endDraw(canvas);
        } catch (Throwable t) {
            ExternalMarker marker = ExternalMarker.create("ShadowLayout");
            // The marker and this view go to attachView before logging. The message is the hint
            // followed by the throwable's string form, with no separate stack trace argument.
            LogUtils.attachView(marker, this);
            LogHolder.logger.error(marker, hint  + t);
        }
    }
}
