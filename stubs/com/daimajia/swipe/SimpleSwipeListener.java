package com.daimajia.swipe;

/**
 * Stand-in for SimpleSwipeListener of com.daimajia.swipe (see SwipeLayout): a SwipeListener that
 * does nothing, for listeners that override only what they need.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onClose(SwipeLayout layout) {
    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }
}
