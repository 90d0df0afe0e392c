/*
 * A Switch whose track width comes from a layout attribute instead of the platform default. The
 * width is read once at construction, falling back to 60 dp. After the normal measurement,
 * onMeasure writes it into the Switch superclass's private mSwitchWidth field by reflection.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import java.lang.reflect.Field;

import unnamed.DensityUtils;
import unnamed.AttrIds;

public class SwitchButton extends Switch {

    public int switchWidth;

    public SwitchButton(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.SwitchButton);
        switchWidth = a.getDimensionPixelSize(AttrIds.SwitchButton_mSwitchWidth, DensityUtils.dpToPx(60));
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            Field f = Switch.class.getDeclaredField("mSwitchWidth");
            f.setAccessible(true);
            // The value is set after super.onMeasure, so this pass measured with Switch's own
            // width and the override only reaches code that reads the field afterwards. If the
            // field cannot be found, the stack trace is printed and the platform width stays in
            // use.
            f.setInt(this, switchWidth);

        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
