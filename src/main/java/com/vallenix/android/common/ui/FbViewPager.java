/*
 * Adds nothing to ViewPager. Both constructors pass straight through, and the second lets the
 * pager be inflated from layout XML.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The framework's ViewPager (the image viewer's pager). */
public class FbViewPager extends ViewPager {

    public FbViewPager(Context context) {
        super(context);
    }

    public FbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
