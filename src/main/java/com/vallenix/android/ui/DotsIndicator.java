/*
 * Horizontal LinearLayout that holds the look of a row of page dots: separate colours and pixel
 * sizes for inactive and active dots, plus spacing. The sizes default to dp values converted
 * through DensityUtils.dpToPx. The setStyle overloads replace these values, and the shorter
 * overloads lead into the full nine-argument form.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class DotsIndicator extends LinearLayout {


    public final List dots = new ArrayList<>();
    public int inactiveColor = Color.parseColor("#D8D8D8");
    public int activeColor = Color.parseColor("#3C7CFC");
    /**
     * Pixel sizes; by default the active dot is wider, 9 dp against 4 dp.
     */
    public int inactiveDotWidth = DensityUtils.dpToPx(4f);
    public int inactiveDotHeight = DensityUtils.dpToPx(4f);
    public int activeDotWidth = DensityUtils.dpToPx(9f);
    public int activeDotHeight = DensityUtils.dpToPx(4f);

    /**
     * Spacing before the first dot and after the last; dotSpacing is the gap between neighbouring
     * dots.
     */
    public int dotSpacingStart = DensityUtils.dpToPx(2f);
    public int dotSpacingEnd = DensityUtils.dpToPx(2f);
    public int dotSpacing = DensityUtils.dpToPx(4f);


    public DotsIndicator(Context context) {
        super(context);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Changes only the colours; all sizes and spacings stay as they were.
     */
    public void setStyle(int inactiveColor, int activeColor) {
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
    }

    public void setStyle(int inactiveColor, int activeColor,
                         int dotSize, int activeDotSize,
                         int spacingStart, int spacingEnd, int spacing) {
        // Makes both kinds of dot square: dotSize 8 and activeDotSize 12 give an 8 by 8 inactive
        // dot and a 12 by 12 active one.
        setStyle(inactiveColor, activeColor,
                dotSize, dotSize,
                activeDotSize, activeDotSize
                , spacingStart, spacingEnd, spacing);
    }

    /**
     * Values are stored as given, in pixels, with no dp conversion.
     */
    public void setStyle(int inactiveColor, int activeColor,
                         int dotWidth, int dotHeight,
                         int activeDotWidth, int activeDotHeight,
                         int spacingStart, int spacingEnd, int spacing) {
        this.inactiveColor = inactiveColor;
        this.activeColor = activeColor;
        this.inactiveDotWidth = dotWidth;
        this.inactiveDotHeight = dotHeight;
        this.activeDotWidth = activeDotWidth;
        this.activeDotHeight = activeDotHeight;
        this.dotSpacingStart = spacingStart;
        this.dotSpacingEnd = spacingEnd;
        this.dotSpacing = spacing;
    }

}
