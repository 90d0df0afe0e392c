/*
 * A FrameLayout base with the same constructor pattern as the other containers: every constructor
 * finishes by calling initView with the context, an inflater from that context and the attributes,
 * which are null when built from code.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewObserver;

public class FbFrameLayout extends FrameLayout {

    public FbFrameLayout(Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {

    }

    public void setObserver(ViewObserver observer) {

    }

    /**
     * Overriding this callback also widens it from protected to public, so code outside the view
     * can invoke it directly.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
