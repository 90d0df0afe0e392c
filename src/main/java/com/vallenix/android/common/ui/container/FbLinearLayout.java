/*
 * A LinearLayout base whose constructors all end in initView with the context, an inflater from it
 * and the attributes, null for the code-only constructor. It also exposes a setter for a
 * SpaceRenderer and public overrides of the visibility and drawing callbacks. The LoadMoreView
 * footer is built on this class.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewObserver;

public class FbLinearLayout extends LinearLayout {

    public FbLinearLayout(Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {

    }

    public void setObserver(ViewObserver observer) {

    }

    public void setSpaceRender(SpaceRenderer spaceRender) {
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Widened from protected to public; child drawing is still done entirely by LinearLayout.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Declares no methods; it is only the parameter type that setSpaceRender accepts.
     */
    public static interface SpaceRenderer {

    }

}
