package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeLayout of com.daimajia.swipe (AndroidSwipeLayout, not served on Maven Central),
 * with the members the app calls. The last child is the surface; the children before it lie beneath
 * it at the right edge. Dragging the surface to the left shows them (at most their width); on
 * release the row snaps open when dragged past half of that, else closed. A tap on a closed row
 * reaches the layout's click listener; a tap on an open row closes it.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        /** The surface is back at its place. */
        void onClose(SwipeLayout layout);

        /** The surface moved: its offset from its place. */
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    /** The surface's offset from its place: 0 closed, -dragDistance() open. */
    private int offset;
    private float downX;
    private boolean dragged;
    private boolean openAtDown;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getSurfaceView();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return dragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                int home = getPaddingLeft();
                return Math.max(home - dragDistance(), Math.min(home, left));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                moved(left - getPaddingLeft());
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                moveSurfaceTo(offset < -dragDistance() / 2 ? -dragDistance() : 0);
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Puts the surface back, hiding the views beneath it. */
    public void close() {
        moveSurfaceTo(0);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int dragDistance() {
        int distance = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            distance = Math.max(distance, getChildAt(i).getMeasuredWidth());
        }
        return distance;
    }

    private void moveSurfaceTo(int target) {
        View surface = getSurfaceView();
        if (surface != null && target != offset) {
            surface.offsetLeftAndRight(target - offset);
            moved(target);
        }
    }

    private void moved(int newOffset) {
        boolean closed = newOffset == 0 && offset != 0;
        offset = newOffset;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this, offset, 0);
            if (closed) {
                listener.onClose(this);
            }
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int end = right - left - getPaddingRight();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(end - child.getMeasuredWidth(), child.getTop(), end, child.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) {
            surface.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        onDown(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            openAtDown = offset != 0;
            dragged = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        onDown(ev);
        dragHelper.processTouchEvent(ev);
        dragged |= Math.abs(ev.getX() - downX) > dragHelper.getTouchSlop();
        if (dragged || openAtDown) {
            // a drag is no tap, and a tap on an open row closes it: the pending click is dropped
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            if (!dragged && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        super.onTouchEvent(ev);
        return true;
    }
}
