/*
 * A single-child vertical scroller whose scroll position is held strictly inside a window set by
 * setScrollYRange, with no overscroll. Dragging, interception and flinging work like
 * FlipPageScrollView, but moves that would leave the window are dropped, flings stop at the
 * bounds, and there is no scroll-state tracking. The window is a start offset plus a length,
 * derived lazily from the child's height when unset.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.animation.BounceInterpolator;

public class PartScrollView extends FrameLayout {

    public OverScroller scroller;
    public int dragState = DRAG_STATE_NONE;
    private static final int DRAG_STATE_NONE = 0;
    private static final int DRAG_STATE_DRAG = 1;

    public float lastTouchY;
    public int touchSlop;
    public int scrollYMin;
    public int scrollRange;
    public VelocityTracker velocityTracker;

    public PartScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PartScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        scroller = new OverScroller(context, new BounceInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private int getMaxScrollY() {
        if (scrollRange <= 0) {
            // Computed from the measured child height on first use when no range was set; e.g.
            // content 2000, min 0 and height 800 give range 2000 and maximum 1200.
            scrollRange =  getChildAt(0).getMeasuredHeight() - getMinScrollY();
        }
        return getMinScrollY() + scrollRange - getHeight();
    }

    private int getMinScrollY() {
        return Math.max(0, scrollYMin);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Calls super.scrollTo, so scroller positions skip this class's clamp.
            super.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE && dragState != DRAG_STATE_NONE) {
            return true;
        }

        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int yDiff = (int) Math.abs(lastTouchY - y);
                if (yDiff > touchSlop) {
                    dragState = DRAG_STATE_DRAG;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // A touch during a running scroll is intercepted at once so it can stop the
                // motion.
                dragState = scroller.isFinished() ? DRAG_STATE_NONE : DRAG_STATE_DRAG;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragState = DRAG_STATE_NONE;
                break;
        }

        return dragState != DRAG_STATE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (y - lastTouchY);
                int scrollY = getScrollY();
                dy = scrollY - dy;

                // A move that would cross a bound is skipped completely rather than clamped, so
                // the content stays at its last in-range position.
                if (dy >= getMinScrollY() && dy <= getMaxScrollY()) {
                    scrollTo(0, dy);
                }

                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > 600f) {
                    // The upper bound is raised to the lower one, so a window shorter than the
                    // view flings within a range of zero length instead of an inverted one.
                    scroller.fling(getScrollX(), getScrollY(), 0, -(int) velocityY, 0, getWidth(), getMinScrollY(), Math.max(getMinScrollY(), getMaxScrollY()));
                    postInvalidateOnAnimation();
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                dragState = DRAG_STATE_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragState = DRAG_STATE_NONE;
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // If the maximum falls below the minimum, the minimum wins because Math.max is applied
        // last.
        y = Math.max(getMinScrollY(), Math.min(getMaxScrollY(), y));
        super.scrollTo(x, y);
    }

    public void setScrollYRange(int min, int max) {
        setScrollYRange(min, max, 300);
    }

    public void setScrollYRange(int min, int max, int duration) {
        setScrollYRange(min, max, duration, 0);
    }

    public void setScrollYRange(int min, int max, int duration, int scrollYTo) {
        if (getChildCount() <= 0) {
            return;
        }
        int maxScrollY = getChildAt(0).getMeasuredHeight();
        // Example: content 2000, height 800, min 300 and max 5000 give start 300 and length 1700,
        // so scrolling stays between 300 and 1200.
        min = Math.max(0, Math.min(maxScrollY - getHeight(), min));
        max = Math.max(getHeight(), Math.min(maxScrollY - min, max));
        this.scrollYMin = min;
        this.scrollRange = max;

        // scrollYTo is an offset from the new start, limited to the window's scrollable length;
        // when it is 0 the view moves only if it shows area outside the window.
        int autoScrollY = Math.max(0, Math.min(scrollYTo, max - getHeight()));
        if (autoScrollY > 0) {
            scroller.startScroll(0, getScrollY(), 0, min + autoScrollY - getScrollY(), duration);
            postInvalidateOnAnimation();
        } else {
            if (min > getScrollY()) {
                scroller.startScroll(0, getScrollY(), 0, min - getScrollY(), duration);
                postInvalidateOnAnimation();
            } else {
                int scrollYVisibleRagionMax = getScrollY() + getHeight();
                int scrollYMax = min + max;
                if (scrollYMax < scrollYVisibleRagionMax) {
                    scroller.startScroll(0, getScrollY(), 0, scrollYMax - getHeight() - getScrollY(), duration);
                    postInvalidateOnAnimation();
                }
            }
        }
    }
}
