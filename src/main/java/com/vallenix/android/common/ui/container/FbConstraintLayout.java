/*
 * A ConstraintLayout base whose three constructors each hand the context, an inflater built from
 * that context and the XML attributes (null for the code-only constructor) to initView once the
 * parent constructor has returned. initView and setObserver are overridable hooks that do nothing
 * in this class.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewObserver;

public class FbConstraintLayout extends ConstraintLayout {

    public FbConstraintLayout(@NonNull Context context) {
        super(context);
        initView(context, LayoutInflater.from(context), null);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, LayoutInflater.from(context), attrs);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Because the constructors call this method, an override runs before the subclass's own field
     * initializers, and those initializers can then overwrite fields the override assigned.
     */
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {

    }

    public void setObserver(ViewObserver observer) {

    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
