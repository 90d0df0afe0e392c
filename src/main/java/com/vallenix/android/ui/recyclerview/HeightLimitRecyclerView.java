/*
 * A RecyclerView whose measured height is capped at maxHeight pixels, taken from the
 * android:maxHeight attribute or set in code. The list measures as usual and is then cut down, and
 * a limit of zero or less leaves measuring alone.
 */
package com.vallenix.android.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AttrIds;

public class HeightLimitRecyclerView extends RecyclerView {
    public int maxHeight = 0;

    public HeightLimitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.HeightLimitRecyclerView);
        // The current value 0 is the fallback, so when the attribute is absent there is no cap.
        maxHeight = typedArray.getDimensionPixelSize(AttrIds.HeightLimitRecyclerView_android_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0) {
            // Example: content asking for 800 px with maxHeight 500 reports 500, while content of
            // 300 px keeps 300; the width is kept exactly as measured.
            int h = Math.min(getMeasuredHeight(), maxHeight);
            setMeasuredDimension(getMeasuredWidth(), h);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes onMeasure run again so the new cap takes effect; passing 0 removes
        // the cap.
        requestLayout();
    }
}
