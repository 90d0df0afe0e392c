/*
 * A single-child vertical scroller that lets content be dragged and flung past a movable scroll
 * window, then springs back to it. The window is a start offset (scrollYMin) plus a length
 * (scrollRange), set through setScrollYRange or derived lazily from the child's height. Touch
 * handling follows the usual intercept-then-drag order: onInterceptTouchEvent decides when a
 * gesture becomes a drag, and onTouchEvent then moves the content, damps drags outside the window,
 * and on release either flings or animates back. All scroller-driven motion runs through
 * computeScroll, which also resets scrollState once the scroller stops.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.animation.BounceInterpolator;
import unnamed.DensityUtils;

public class FlipPageScrollView extends FrameLayout {
    /**
     * Overshoot allowed past either end, used by scrollTo's hard clamp and as the fling
     * overscroll; SNAP_DISTANCE sets which release branch brings content back.
     */
    public static final int OVERSCROLL_LIMIT = DensityUtils.dipToPx(80.0F);
    public static final int SNAP_DISTANCE = DensityUtils.dipToPx(40.0F);

    public OverScroller scroller;
    /**
     * SETTLING for startScroll animations, FLING for flings; getScrollMode reports IDLE whenever
     * the scroller has finished, whatever this field holds.
     */
    public int scrollState = SCROLL_STATE_IDLE;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 1;
    public static final int SCROLL_STATE_FLING = 2;

    public int dragState = DRAG_STATE_NONE;
    public static final int DRAG_STATE_NONE = 0;
    private static final int DRAG_STATE_DRAG = 1;

    public float lastTouchY;
    public int touchSlop;
    public int scrollYMin;
    public int scrollRange;
    public VelocityTracker velocityTracker;

    public FlipPageScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlipPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The BounceInterpolator shapes startScroll animations; touchSlop is the movement that
        // turns a touch into a drag.
        scroller = new OverScroller(context, new BounceInterpolator());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private int getContentHeight() {
        return getChildAt(0).getMeasuredHeight();
    }

    private int getMaxScrollY() {
        // scrollRange is computed from the child's measured height on first use when no range was
        // set. Example: content 2000, min 0, height 800 gives range 2000 and maximum scroll 1200.
        if (scrollRange <= 0) {
            scrollRange = getContentHeight() - getMinScrollY();
        }

        return getMinScrollY() + scrollRange - getHeight();
    }

    private int getMinScrollY() {
        return Math.max(0, scrollYMin);
    }

    public final void animateScroll(int x, int y, int dx, int dy, int duration) {
        scroller.startScroll(x, y, dx, dy, duration);
        scrollState = SCROLL_STATE_SETTLING;
    }

    /**
     * The fling is bounded by the scroll window but may overshoot each side by the given amounts
     * before the scroller brings it back.
     */
    public final void fling(int x, int y, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(x, y, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        scrollState = SCROLL_STATE_FLING;
    }

    @Override
    public void computeScroll() {
        boolean keepScroll = scroller.computeScrollOffset();
        // While the scroller runs, each frame applies its position and schedules the next frame;
        // scrollTo still clamps these positions.
        if (keepScroll) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }

        if (!keepScroll) {
            scrollState = SCROLL_STATE_IDLE;
        }
    }

    public int getScrollMode() {
        // A finished scroller means idle even if scrollState was not yet reset by computeScroll.
        boolean keepScroll = !scroller.isFinished();
        if (!keepScroll) {
            return SCROLL_STATE_IDLE;
        }
        return scrollState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Registered as a one-shot listener so the scroll position is clamped against the new size
        // after the next layout, then it removes itself.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int y = getScrollY();
                scrollTo(0, Math.min(getMaxScrollY(), Math.max(getMinScrollY(), y)));
                FlipPageScrollView.this.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Once dragging, every move is taken at once so children no longer see the gesture.
        if (action == MotionEvent.ACTION_MOVE && dragState != DRAG_STATE_NONE) {
            return true;
        }

        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is not updated here, so the slop is measured from the down position.
                int yDiff = (int) Math.abs(lastTouchY - y);
                if (yDiff > touchSlop) {
                    dragState = DRAG_STATE_DRAG;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // A touch that lands while the scroller is still moving is taken at once, so it
                // can catch a fling.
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
                // Stopping a running animation lets the finger take over from the current
                // position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollState = SCROLL_STATE_IDLE;
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (y - lastTouchY);
                int scrollY = getScrollY();
                int dy = scrollY - delta;

                // Example: at scrollY 0 with minimum 0, a 30 px drag down gives dy -30 and moves
                // to -30 + 20 = -10.
                if (dy < getMinScrollY() || dy > getMaxScrollY()) {
                    // outside the range only a third of the drag is applied
                    scrollTo(0, dy + delta * 2 / 3);
                } else {
                    scrollTo(0, dy);
                }

                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                int scrollY2 = getScrollY();
                // Inside the window a fast release flings; speed is in px per second after
                // computeCurrentVelocity(1000).
                if (scrollY2 >= getMinScrollY() && scrollY2 <= getMaxScrollY()) {

                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > 600f) {
                        // The velocity is negated because a finger moving down scrolls content
                        // toward smaller scrollY.
                        fling(getScrollX(), getScrollY(), 0, -(int) velocityY, 0, getWidth(), getMinScrollY(), getMaxScrollY(), OVERSCROLL_LIMIT, OVERSCROLL_LIMIT);
                        postInvalidateOnAnimation();
                    }

                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                } else if (scrollY2 < getMaxScrollY() && scrollY2 > getMinScrollY() - SNAP_DISTANCE) {
                    animateScroll(0, getScrollY(), 0, getMinScrollY() - getScrollY(), 300);
                    postInvalidateOnAnimation();
                } else if (scrollY2 > getMinScrollY() && scrollY2 < getMaxScrollY() + SNAP_DISTANCE) {
                    animateScroll(0, getScrollY(), 0, getMaxScrollY() - getScrollY(), 300);
                    postInvalidateOnAnimation();
                } else {
                    // Farther out than SNAP_DISTANCE, the target is still the nearer bound, so
                    // every release outside the window ends on its edge.
                    int targetY = 0;
                    if (scrollY2 < getMinScrollY()) {
                        targetY = getMinScrollY();
                    } else if (scrollY2 > getMaxScrollY()) {
                        targetY = getMaxScrollY();
                    }

                    int dy2 = targetY - scrollY2;
                    animateScroll(0, getScrollY(), 0, dy2, 300);
                    postInvalidateOnAnimation();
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
        // Clamps against the full content height, not the window, so overscroll can reach
        // OVERSCROLL_LIMIT beyond either content end; e.g. content 2000 and height 800 allow -L to
        // 1200 + L.
        y = Math.max(-OVERSCROLL_LIMIT, Math.min(y, getContentHeight() - getHeight() + OVERSCROLL_LIMIT));
        super.scrollTo(x, y);
    }

    public void setScrollYRange(int scrollYMin, int scrollYMax) {
        setScrollYRange(scrollYMin, scrollYMax, 300);
    }

    public void setScrollYRange(int scrollYMin, int scrollYMax, int duration) {
        setScrollYRange(scrollYMin, scrollYMax, duration, 0);
    }

    public void setScrollYRange(int scrollYMin, int scrollYMax, int duration, int extraScroll) {
        // Needs a measured child; without one the call does nothing.
        if (getChildCount() <= 0) {
            return;
        }
        int maxScrollY = getContentHeight();
        // The start is clamped to 0 and content minus view height, and the length to at least the
        // view height and at most what remains below the start. Example: content 2000, height 800,
        // request 300 and 5000 give start 300, length 1700, maximum scroll 1200.
        int min = Math.max(0, Math.min(maxScrollY - getHeight(), scrollYMin));
        int max = Math.max(getHeight(), Math.min(maxScrollY - min, scrollYMax));
        this.scrollYMin = min;
        this.scrollRange = max;

        // extraScroll is limited to the window's own scrollable length; a positive value scrolls
        // to that offset from the window start.
        int autoScrollY = Math.max(0, Math.min(extraScroll, max - getHeight()));
        if (autoScrollY > 0) {
            animateScroll(0, getScrollY(), 0, min + autoScrollY - getScrollY(), duration);
            postInvalidateOnAnimation();
        } else {
            // Otherwise the content moves only if the view shows area above the window start or
            // below its end; a position already inside stays put.
            if (min > getScrollY()) {
                animateScroll(0, getScrollY(), 0, min - getScrollY(), duration);
                postInvalidateOnAnimation();
            } else {
                int scrollYVisibleRagionMax = getScrollY() + getHeight();
                int rangeEnd = min + max;
                if (rangeEnd < scrollYVisibleRagionMax) {
                    animateScroll(0, getScrollY(), 0, rangeEnd - getHeight() - getScrollY(), duration);
                    postInvalidateOnAnimation();
                }
            }
        }
    }

    public interface Callback {

    }

    public void setCallback(@Nullable Callback callback) {
    }
}
