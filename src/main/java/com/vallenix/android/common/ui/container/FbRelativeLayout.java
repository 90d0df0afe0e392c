/*
 * A RelativeLayout base that records whether it was built with XML attributes and routes attribute
 * sets to the parseAttributes hook. With its own attributes, parsing happens once in initView;
 * without them, each child's layout attributes are passed to parseAttributes as the children are
 * inflated.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ViewObserver;

public class FbRelativeLayout extends RelativeLayout {

    /**
     * Set true in initView when the constructor received attributes; it then stops
     * generateLayoutParams from calling parseAttributes.
     */
    public boolean hasAttributes = false;

    public FbRelativeLayout(Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        if (attrs != null) {
            hasAttributes = true;
            parseAttributes(attrs);
        }
    }

    public void parseAttributes(AttributeSet attrs) {

    }

    public void setObserver(ViewObserver observer) {

    }

    /**
     * Runs for each child inflated from XML; when hasAttributes is false, parseAttributes sees the
     * child's attributes instead of this layout's own.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (!hasAttributes) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

}
