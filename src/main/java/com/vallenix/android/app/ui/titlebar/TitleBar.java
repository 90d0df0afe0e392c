/*
 * A configurable title bar: a back area showing either an icon or left text, a clickable title,
 * right text and right image, a divider, and a background. The constructor reads the attributes
 * into fields, inflates the binding, applies every field through its setter, and routes clicks to
 * an optional TitleBarListener. A back click falls through to goBack unless the listener returns
 * true. With fitsSystemWindows, the top inset is added to the top margin rather than the padding,
 * starting from the margin captured the first time insets arrive.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.app.ui.databinding.TitleBarDefaultBinding;

import unnamed.ArrayUtils2;
import unnamed.AttrIds;
import unnamed.ColorResources2;
import unnamed.DrawableIds3;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TitleBar extends BackBar {

    public TitleBarDefaultBinding binding;

    /**
     * The true initializer is overwritten in readAttributes, whose default is also true.
     */
    public boolean backable = true;
    public int backImage;
    public CharSequence title;
    public String leftText;
    public String rightText;
    public int rightImage;
    public boolean dividerEnable;

    public int titleColor;
    public int leftTextColor;
    public int rightTextColor;
    /**
     * Holds the size in sp as a whole number and is passed to TextView.setTextSize, which reads it
     * as sp.
     */
    public int rightTextSize;

    /**
     * This is a resource id handed to setBackgroundResource, so it may name a color or a drawable.
     */
    public int backgroundColor;
    public TitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);

        binding = TitleBarDefaultBinding.inflate(LayoutInflater.from(context), this, true);

        // The order of these calls matters. setLeftText runs after setBackImage, so it decides in
        // the end whether the back image or the left text shows. With left text set, the icon ends
        // up hidden even though setBackImage showed it.
        setBackable(backable);
        setBackImage(backImage);
        setTitle(title);
        setTitleColor(titleColor);
        setLeftTextColor(leftTextColor);
        setRightTextColor(rightTextColor);
        setRightTextSize(rightTextSize);
        setRightText(rightText);
        setLeftText(leftText);
        setRightImage(rightImage);
        setBackgroundResource(backgroundColor);
        setDividerVisible(dividerEnable);

        binding.backView.getRoot().setOnClickListener(this::onBackClick);
        binding.title.setOnClickListener(this::onTitleClick);
        binding.rightText.setOnClickListener(this::onRightTextClick);
        binding.rightImage.setOnClickListener(this::onRightImageClick);

        if (getFitsSystemWindows()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener() {
                // -1 means not yet captured. The margin is captured once, so repeated inset
                // dispatches do not stack. For example, margin 8 and inset 63 give 71 every time,
                // never 71 + 63.
                public int initialTopMargin = -1;

                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // If the layout params are not margin params, or are null before the view is
                    // attached, the margin is left as it is.
                    if (params instanceof MarginLayoutParams) {
                        if (initialTopMargin < 0) {
                            initialTopMargin = ((MarginLayoutParams) params).topMargin;
                        }
                        ((MarginLayoutParams) params).topMargin =
                                initialTopMargin + insets.getSystemWindowInsetTop();
                        setLayoutParams(params);
                    }
                    return insets;
                }
            });
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.TitleBar, defStyleAttr, 0);
        // 是否可以进行回退
        backable = ta.getBoolean(AttrIds.TitleBar_TitleBar_backable, true);
        backImage = ta.getResourceId(
                AttrIds.TitleBar_TitleBar_back_img,
                DrawableIds3.title_bar_back_black);
        title = ta.getString(AttrIds.TitleBar_TitleBar_title);
        titleColor =
                ta.getResourceId(AttrIds.TitleBar_TitleBar_title_color,
                        ColorResources2.title_bar_title_txt);
        leftTextColor = ta.getResourceId(AttrIds.TitleBar_TitleBar_left_text_color,
                ColorResources2.title_bar_left_txt);
        rightTextColor = ta.getResourceId(AttrIds.TitleBar_TitleBar_right_text_color,
                ColorResources2.title_bar_right_txt);
        // The dimension is read in pixels, divided by scaledDensity and rounded back to sp. For
        // example, 18sp at scaledDensity 3 reads as 54 px and becomes 18. The default 16 ×
        // scaledDensity becomes 16.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        rightTextSize = Math.round(ta.getDimension(AttrIds.TitleBar_TitleBar_right_text_size,
                16 * scaledDensity) / scaledDensity);
        rightText = ta.getString(AttrIds.TitleBar_TitleBar_right_text);
        leftText = ta.getString(AttrIds.TitleBar_TitleBar_left_text);
        rightImage = ta.getResourceId(AttrIds.TitleBar_TitleBar_right_img, 0);
        dividerEnable = ta.getBoolean(AttrIds.TitleBar_TitleBar_divider_enable, true);
        backgroundColor = ta.getResourceId(AttrIds.TitleBar_TitleBar_background_color,
                ColorResources2.title_bar_bg_default);
        ta.recycle();
    }

    /**
     * Returns the binding's container instead of the topmost view of the hierarchy, so callers of
     * getRootView on this bar get the inner container.
     */
    @Override
    public ViewGroup getRootView() {
        return binding.container;
    }

    /**
     * A listener that returns true consumes the back click, and goBack is skipped.
     */
    private void onBackClick(View view) {
        if (listener != null && listener.onBackClick()) {
            return;
        }
        goBack();
    }

    private void onTitleClick(View view) {
        if (listener != null) {
            listener.onTitleClick();
        }
    }

    /**
     * The right text and the right image both report onRightClick, so the listener cannot tell
     * which one was clicked.
     */
    private void onRightTextClick(View view) {
        if (listener != null)
            listener.onRightClick();
    }

    public final void onRightImageClick(View view) {
        if (listener != null)
            listener.onRightClick();
    }

    public ImageView getBackImageView() {
        return binding.backView.backImage;
    }

    public ImageView getRightImageView() {
        return binding.rightImage;
    }

    public TextView getRightTextView() {
        return binding.rightText;
    }

    public TextView getTitleView() {
        return binding.title;
    }

    /**
     * A positive id shows the icon and hides the left text. Zero or below hides only the icon and
     * leaves the left text as it was.
     */
    public TitleBar setBackImage(int backImage) {
        this.backImage = backImage;
        if (backImage > 0) {
            binding.backView.backImage.setImageResource(backImage);
            binding.backView.backImage.setVisibility(VISIBLE);
            binding.backView.leftText.setVisibility(GONE);
        } else {
            binding.backView.backImage.setVisibility(GONE);
        }
        return this;
    }

    /**
     * true makes the back icon visible even when left text is showing.
     */
    public TitleBar setBackable(boolean backable) {
        this.backable = backable;
        if (backable) {
            binding.backView.getRoot().setVisibility(VISIBLE);
            binding.backView.backImage.setVisibility(VISIBLE);
        } else {
            binding.backView.getRoot().setVisibility(View.GONE);
            binding.backView.backImage.setVisibility(View.GONE);
        }
        return this;
    }



    public TitleBar setDividerVisible(boolean visible) {
        this.dividerEnable = visible;
        binding.dividerView.divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Left text and back icon take turns. Empty text makes the icon visible again whatever
     * backImage holds, and non-empty text hides it.
     */
    public TitleBar setLeftText(String leftText) {
        this.leftText = leftText;
        if (ArrayUtils2.isEmpty(leftText)) {
            binding.backView.leftText.setVisibility(GONE);
            binding.backView.backImage.setVisibility(VISIBLE);
        } else {
            binding.backView.leftText.setText(leftText);
            binding.backView.leftText.setVisibility(VISIBLE);
            binding.backView.backImage.setVisibility(GONE);
        }
        return this;
    }

    public TitleBar setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        binding.backView.leftText.setTextColor(getResources().getColor(leftTextColor));
        return this;
    }

    public TitleBar setListener(TitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setRightImage(int res) {
        this.rightImage = res;
        if (res > 0) {
            binding.rightImage.setImageResource(res);
            binding.rightImage.setVisibility(VISIBLE);
        } else {
            binding.rightImage.setVisibility(GONE);
        }
        return this;
    }

    public TitleBar setRightText(String text) {
        this.rightText = text;
        if (ArrayUtils2.isEmpty(text)) {
            binding.rightText.setVisibility(View.GONE);
        } else {
            binding.rightText.setText(text);
            binding.rightText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar setRightTextColor(int color) {
        this.rightTextColor = color;
        binding.rightText.setTextColor(getResources().getColor(color));
        return this;
    }

    /**
     * size is in sp, because setTextSize(float) uses scaled pixels.
     */
    public TitleBar setRightTextSize(int size) {
        this.rightTextSize = size;
        binding.rightText.setTextSize(size);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        this.title = title;
        binding.title.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        binding.title.setTextColor(this.getResources().getColor(titleColor));
        return this;
    }

    public interface TitleBarListener {
        boolean onBackClick();

        void onTitleClick();

        void onRightClick();
    }

    /**
     * Supplies defaults: onBackClick returns false, so goBack still runs, and onTitleClick does
     * nothing. onRightClick is left for subclasses to implement.
     */
    public abstract static class TitleBarListenerAdapter implements TitleBarListener {

        @Override
        public boolean onBackClick() {
            return false;
        }

        @Override
        public void onTitleClick() {
        }
    }
}
