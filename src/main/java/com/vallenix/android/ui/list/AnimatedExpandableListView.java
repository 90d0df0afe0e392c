/*
 * An ExpandableListView that accepts only adapters extending its nested
 * AnimatedExpandableListAdapter and throws ClassCastException for any other adapter.
 */
package com.vallenix.android.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Built from the adapter class's simple name, not this view's.
     */
    public static final String TAG = AnimatedExpandableListAdapter.class.getSimpleName();

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int getAnimationDuration() {
        return 300;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The check runs after super.setAdapter, so a rejected adapter has already been handed to
        // the list when the exception is thrown.
        if (!(adapter instanceof AnimatedExpandableListAdapter)) {
            throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
        }
    }

    /**
     * Has no members of its own; setAdapter requires adapters to extend it.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
    }

}
