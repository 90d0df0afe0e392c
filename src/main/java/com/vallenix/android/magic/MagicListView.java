/*
 * A ListView that notifies a ScrollTracker of scrolling. Notifications are throttled to movements
 * of at least 5 pixels in the first visible child's top offset since the last notification.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollTracker;

public class MagicListView extends ListView {
    public ScrollTracker tracker;

    /**
     * Starting at -5 makes the first onScroll with offset 0 notify, since |0 - (-5)| = 5.
     */
    public int lastTop = -5;

    public MagicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public MagicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MagicListView(Context context) {
        super(context);
        initScrollListener();
    }

    public final void initScrollListener() {
        tracker = new ScrollTracker();

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int i, int i1, int i2) {
                // An empty list counts as offset 0. The offset belongs to whichever child is
                // currently first, so it can jump when a new row becomes first.
                int top = (MagicListView.this.getChildCount() == 0) ? 0 : MagicListView.this.getChildAt(0).getTop();
                if (Math.abs(top - lastTop) >= 5) {
                    lastTop = top;
                    tracker.notifyScroll();
                }
            }
        });
    }

}
