/*
 * A ViewGroup whose draw, measure and configuration overrides just call the superclass; its layout
 * pass places no children, and setPathManager only requests a new layout without keeping the
 * manager.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PathManager;

@SuppressWarnings("unused")
public class PathLayout extends ViewGroup {

    public PathLayout(@NonNull Context context) {
        super(context);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public void setPathManager(PathManager pathManager) {
        requestLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default sizing applies: AT_MOST and EXACTLY take the spec size, UNSPECIFIED the
        // suggested minimum, and children are not measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
