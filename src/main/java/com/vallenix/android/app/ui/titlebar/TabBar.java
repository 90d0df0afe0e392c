/*
 * A title bar with a back button, a TabLayout that can be bound to a ViewPager or swapped for
 * plain title text, optional right text and right image, and a divider. The constructor reads the
 * attributes into fields, inflates the binding, and pushes each field through its setter, so the
 * fields and the views start out in agreement. A back click calls goBack. The right text color is
 * stored as a color resource id and resolved each time it is set.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.databinding.TitleBarTabBinding;
import com.google.android.material.tabs.TabLayout;

import unnamed.ArrayUtils2;
import unnamed.AttrIds;
import unnamed.ColorResources2;

public class TabBar extends BackBar {

    public TitleBarTabBinding binding;

    public String rightText;
    public int rightImage;
    public int rightTextColor;
    public boolean dividerEnable;

    public TabBar(@NonNull Context context) {
        this(context, null);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes have to be read before the setters below, which apply the fields this call
        // fills.
        readAttributes(context, attrs, defStyleAttr);

        binding = TitleBarTabBinding.inflate(LayoutInflater.from(context), this, true);

        // The color is applied before the text, so any text shown already has the configured
        // color.
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        setRightImage(rightImage);
        setDividerVisible(dividerEnable);

        binding.backView.getRoot().setOnClickListener(this::onBackClick);
        binding.rightText.setOnClickListener(this::onRightTextClick);
        binding.rightImage.setOnClickListener(this::onRightImageClick);
    }

    public void setListener(TabBarListener tabBarListener) {
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.TabBar, defStyleAttr, 0);
        // This stores a color resource id, not a color value. setRightTextColor resolves it.
        rightTextColor = ta.getResourceId(AttrIds.TabBar_TabBar_right_text_color,
                ColorResources2.title_bar_right_txt);
        rightText = ta.getString(AttrIds.TabBar_TabBar_right_text);
        // A value of 0 means no right image, and setRightImage hides the view.
        rightImage = ta.getResourceId(AttrIds.TabBar_TabBar_right_img, 0);
        dividerEnable = ta.getBoolean(AttrIds.TabBar_TabBar_divider_enable, true);
        ta.recycle();
    }

    private void onBackClick(View view) {
        goBack();
    }

    public final void onRightImageClick(View view) {
    }

    public final void onRightTextClick(View view) {
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
        // Any id of zero or below hides the image view instead of loading a resource.
        if (rightImage > 0) {
            binding.rightImage.setImageResource(rightImage);
            binding.rightImage.setVisibility(VISIBLE);
        } else {
            binding.rightImage.setVisibility(GONE);
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (ArrayUtils2.isEmpty(rightText)) {
            binding.rightText.setVisibility(View.GONE);
        } else {
            binding.rightText.setText(rightText);
            binding.rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        // getColor takes a resource id, so rightTextColor must name a color resource. A raw ARGB
        // value is looked up as an id.
        binding.rightText.setTextColor(getResources().getColor(rightTextColor));
    }

    /**
     * Hides the tab row and shows plain title text in its place. No setter shown here shows the
     * tabs again.
     */
    public void setTitle(String title) {
        binding.tabLayout.setVisibility(GONE);
        binding.title.setText(title);
        binding.title.setVisibility(VISIBLE);
    }

    public interface TabBarListener {

    }
    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }

    /**
     * The TabLayout takes its tabs from the pager adapter's page titles and keeps the selected tab
     * in sync with the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        binding.tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows or hides the right text and image together, whatever their content. true also shows an
     * empty text view or an image view with nothing set.
     */
    public void setRightVisible(boolean visible) {
        binding.rightText.setVisibility(visible ? VISIBLE : GONE);
        binding.rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        this.dividerEnable = visible;
        binding.dividerView.divider.setVisibility(visible ? VISIBLE : GONE);
    }
}
