package com.vallenix.android.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.LayoutIds3;
import unnamed.RefreshIndicator;
import unnamed.RefreshUiHandler;

/**
 * Pull-to-refresh header that only shows the load_progress layout. Every refresh callback is
 * empty, so it never reacts to pull distance or refresh state.
 */
class Header extends FrameLayout implements RefreshUiHandler {
    public Header(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public Header(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void inflateLayout() {
        // Passing this as the root attaches the inflated views as children of this frame.
        View.inflate(getContext(), LayoutIds3.load_progress, this);
    }


    /**
     * Refresh callbacks are left empty on purpose; the header's look stays fixed.
     */
    @Override
    public void onReset(PtrFrameLayout frame) {
    }

    @Override
    public void onRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, RefreshIndicator ptrIndicator) {
    }

}
