/*
 * Extends the app bar behavior so the bar can rest at a second position, the offset a
 * SecondFloorHelper reports, as well as at 0. The AppBarLayout's first child must be a ViewGroup
 * holding at least two views, which are looked up lazily and handed to the helper. Most touch and
 * nested-scroll overrides call ensureChildViews, then updateSecondFloorOffset feeds the bar's top
 * to the helper. Later, settle animates either to that offset or back to 0. The touchMoved and
 * flinging flags carry gesture state from one callback to the next, and hasFling stays false
 * unless a caller sets it.
 */
package com.vallenix.android.ui.secondfloor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppBarScrollUtils;
import unnamed.SecondFloorHelper;

public class SecondFloorAppbarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * These three views are cached by ensureChildViews, and the lookup is skipped only once all
     * three are non-null.
     */
    public ViewGroup secondFloorContainer;
    public View firstChild;
    public View secondChild;
    public SecondFloorHelper secondFloorHelper;
    public boolean touchMoved = false;
    public boolean flinging = false;
    public boolean hasFling;

    {
        // An anonymous helper instance that adds no overrides; it gets the container and both
        // children in ensureChildViews and supplies the offset and the close decisions used below.
        secondFloorHelper = new SecondFloorHelper() {
        };
    }

    public SecondFloorAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws IllegalStateException if the bar's first child is missing or is not a ViewGroup, or
     * if that group has fewer than two children. Because the cache check needs all three views, a
     * lookup that failed partway is simply retried on the next callback.
     */
    public void ensureChildViews(AppBarLayout child) {
        if ((secondFloorContainer != null) && (firstChild != null) && (secondChild != null)) {
            return;
        }
        if (child.getChildCount() < 1 || !(child.getChildAt(0) instanceof ViewGroup)) {
            throw new IllegalStateException("SecondFloor AppbarLayout must have a second floor view");
        }
        secondFloorContainer = (ViewGroup) child.getChildAt(0);
        if (secondFloorContainer.getChildCount() < 2) {
            throw new IllegalStateException("SecondFloor must have tow children");
        }
        firstChild = secondFloorContainer.getChildAt(0);
        secondChild = secondFloorContainer.getChildAt(1);
        // setup runs once per successful lookup, since the early return skips it afterwards.
        secondFloorHelper.setup(secondFloorContainer, firstChild, secondChild);
    }

    public int getSecondFloorOffset() {
        return secondFloorHelper.getOffset();
    }

    public final void onOpenFinished() {
        secondFloorHelper.onOpenFinished();
    }

    public final void onCloseFinished() {
        secondFloorHelper.onCloseFinished();
    }

    public void openSecondFloor(final AppBarLayout parent) {
        // Starts the animation toward the helper's offset with onOpenFinished as its callback,
        // then calls onOpenStart.
        AppBarScrollUtils.animateToOffset(this, getSecondFloorOffset(), parent, this::onOpenFinished);
        secondFloorHelper.onOpenStart();
    }

    /**
     * Sets touchMoved on any move and clears flinging on a down. On a down it also refreshes the
     * helper's state and calls cancelTagAnimator on the bar, then returns whatever the superclass
     * returns. touchMoved is never cleared here, only in C.
     */
    @Override
    public boolean k(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ensureChildViews(child);
        touchMoved = touchMoved || ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            flinging = false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                updateSecondFloorOffset(child, ViewCompat.TYPE_TOUCH);
                AppBarScrollUtils.cancelTagAnimator(child);
                break;
            }
        }
        boolean handled = super.k(parent, child, ev);
        return handled;
    }

    public final void updateSecondFloorOffset(AppBarLayout child, int type) {
        // Only touch-driven calls at or past the offset reach the helper. With an offset of 200, a
        // top of 250 updates the state, while a non-touch call or a top of 150 does nothing.
        if (child.getTop() >= getSecondFloorOffset() && type == ViewCompat.TYPE_TOUCH) {
            boolean shouldClose = secondFloorHelper.shouldClose(child, secondFloorContainer, secondChild);
            secondFloorHelper.updateState(child, secondFloorContainer, secondChild, shouldClose);
        }
    }

    /**
     * flinging is true only when the fling target is a view other than the app bar itself; that is
     * recorded before the superclass runs.
     */
    @Override
    public boolean n(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                     View target, float velocityX, float velocityY, boolean consumed) {
        flinging = abl != target;
        return super.n(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean D(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ensureChildViews(child);
        touchMoved = touchMoved || ev.getAction() == MotionEvent.ACTION_MOVE;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                updateSecondFloorOffset(child, ViewCompat.TYPE_TOUCH);
                break;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Move events are answered true without reaching the superclass while the top is
                // above minus the first child's height. Example: with a first child 300 px tall, a
                // top of -100 is greater than -300, so true is returned.
                if (child.getTop() > -firstChild.getHeight()) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A release after any move settles the bar and returns true; touchMoved is left
                // set.
                if (touchMoved) {
                    settle(child);
                    return true;
                }
                break;
        }
        // cancel drop-down when child is on second floor
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !hasFling && child.getTop() >= getSecondFloorOffset()) {
            return false;
        }
        return super.D(parent, child, ev);
    }

    public final void settle(final AppBarLayout child) {
        // The comparison is strict, so at or above the offset nothing is animated. With an offset
        // of 200 and a top of 260, the helper decides between closing (animate to 0) and opening
        // (animate back to 200).
        if (child.getTop() > getSecondFloorOffset()) {
            boolean shouldClose = secondFloorHelper.shouldClose(child, secondFloorContainer, secondChild);
            if (shouldClose) {
                closeSecondFloor(child);
            } else {
                openSecondFloor(child);
            }
        }
    }

    public void closeSecondFloor(final AppBarLayout parent) {
        // Starts the animation toward 0 with onCloseFinished as its callback, then calls
        // onCloseStart.
        AppBarScrollUtils.animateToOffset(this, 0, parent, this::onCloseFinished);
        secondFloorHelper.onCloseStart();
    }

    /**
     * The helper state is refreshed before the superclass call, so it sees the bar's position from
     * before that call.
     */
    @Override
    public void q(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        ensureChildViews(child);
        updateSecondFloorOffset(child, type);
        super.q(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void t(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // A non-touch scroll with a target and a negative leftover returns at once: nothing is
        // passed on and consumed is left unchanged.
        if (target != null && type != ViewCompat.TYPE_TOUCH && dyUnconsumed < 0) {
            return;
        }
        ensureChildViews(abl);

        // When hasFling is false and the top is at or past the offset, only leftovers of zero or
        // more go on.
        boolean shouldScroll = hasFling || abl.getTop() < getSecondFloorOffset() || dyUnconsumed >= 0;
        if (shouldScroll) {
            int dy = dyUnconsumed;
            // Past the offset, the helper may take part of the leftover. For touch it always may.
            // For non-touch it may only while flinging and only if it does not ask to close; if it
            // asks to close, dy becomes 0.
            if (abl.getTop() > getSecondFloorOffset()) {
                if (type == ViewCompat.TYPE_TOUCH) {
                    dy = secondFloorHelper.consumeScroll(secondFloorContainer, firstChild, secondChild, dyUnconsumed);
                } else {
                    if (flinging) {
                        boolean shouldClose = secondFloorHelper.shouldClose(abl, secondFloorContainer, secondChild);
                        if (!shouldClose) {
                            dy = secondFloorHelper.consumeScroll(secondFloorContainer, firstChild, secondChild, dyUnconsumed);
                        } else {
                            dy = 0;
                        }
                    }
                }
            }

            if (!hasFling) {
                // dy is raised to at least top minus offset. With a top of 150 and an offset of
                // 200 the difference is -50, so a leftover of -80 becomes -50.
                int diff = abl.getTop() - getSecondFloorOffset();
                dy = Math.max(dy, diff);
            }

            updateSecondFloorOffset(abl, type);
            super.t(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dy,
                    type, consumed);
            // The part held back from the superclass is added to the vertical consumed slot. With
            // -80 requested and -50 passed on, -30 is added, so consumed must have at least two
            // entries.
            consumed[1] += (dyUnconsumed - dy);
        }
    }

    /**
     * Only when hasFling is true does it decide whether to settle after the superclass call. For a
     * RecyclerView target, only a non-touch stop while flinging counts; for other targets, any
     * stop while flinging counts. A touch stop after movement without a fling also counts.
     * Settling clears both flags.
     */
    @Override
    public void C(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        ensureChildViews(abl);
        super.C(coordinatorLayout, abl, target, type);
        if (hasFling) {
            boolean shouldClose;
            if (target instanceof RecyclerView) {
                shouldClose = flinging && type == ViewCompat.TYPE_NON_TOUCH;
            } else {
                shouldClose = flinging;
            }

            boolean shouldStopNest = touchMoved && !flinging && type == ViewCompat.TYPE_TOUCH;
            if (shouldClose || shouldStopNest) {
                settle(abl);
                touchMoved = false;
                flinging = false;
            }
        }
    }
}
