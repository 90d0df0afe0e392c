/*
 * A pull-to-refresh header view: a FrameLayout that inflates the load_progress layout into itself
 * when constructed and registers as a PtrUIHandler. Every refresh callback is empty, so it only
 * shows the inflated content and does not react to pull or refresh state.
 */
package com.vallenix.android.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import unnamed.LayoutIds3;

class Header extends FrameLayout implements PtrUIHandler {
    public Header(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public Header(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Inflates with this view as the root, so the layout's views become children of this
     * FrameLayout. Each constructor calls it once, and a further call would add a second copy.
     */
    public void inflateLayout() {
        View.inflate(getContext(), LayoutIds3.load_progress, this);
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }

}
