/*
 * A ScrollView that notifies a ScrollTracker whenever the vertical scroll position has moved 5
 * pixels or more since the last notification; horizontal changes are ignored.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollTracker;

public class MagicScrollView extends ScrollView {
    public ScrollTracker tracker;
    /**
     * Starting at -5 means the first scroll change to any position of 0 or more notifies.
     */
    public int lastScrollY = -5;

    public MagicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTracker();
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTracker();
    }

    public MagicScrollView(Context context) {
        super(context);
        initTracker();
    }


    // ---------- internal methods

    public final void initTracker() {
        tracker = new ScrollTracker();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (Math.abs(getScrollY() - lastScrollY) >= 5) {
            lastScrollY = getScrollY();
            tracker.notifyScroll();
        }
    }

}
