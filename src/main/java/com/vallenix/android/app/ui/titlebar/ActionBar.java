/*
 * A title bar that shows a back button, a title, a row of views built from a menu resource, and a
 * divider. The constructor reads the styled attributes, inflates the binding into this view, and
 * then applies the back image, menu and divider through the public setters. The binding therefore
 * has to exist before any setter runs. A back click reaches goBack in BackBar. When
 * fitsSystemWindows is set, the top window inset becomes the top padding, and onLayout caps the
 * title's maximum width to the space left by the back and menu areas.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.databinding.ActionBarBinding;

import java.util.List;

import unnamed.AttrIds;
import unnamed.DensityUtils;
import unnamed.DimenIds;
import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import androidx.appcompat.view.menu.MenuBuilder;
import java.util.ArrayList;

public class ActionBar extends BackBar {

    public ActionBarBinding binding;

    /**
     * Gap in pixels to the right of every menu view but the last. This initializer runs after the
     * superclass constructor returns, so getContext() is already set.
     */
    public final int menuMargin =
            getContext().getResources().getDimensionPixelSize(DimenIds.title_menu_margin);
    public int backImage;
    public boolean dividerVisible;
    public int menuLayout;

    public ActionBar(@NonNull Context context) {
        this(context, null);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When unset, the back image defaults to the bundled drawable, the menu to 0 (meaning no
        // menu) and the divider to visible.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.ActionBar, defStyleAttr, 0);
        backImage = ta.getResourceId(
                AttrIds.ActionBar_ActionBar_back_img,
                DrawableIds3.title_bar_back);
        menuLayout = ta.getResourceId(AttrIds.ActionBar_ActionBar_menu_layout, 0);
        dividerVisible = ta.getBoolean(AttrIds.ActionBar_ActionBar_divider_visible, true);
        // Recycling has to come after the last read, because the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        // attachToParent is true, so the inflated layout becomes children of this bar. The setters
        // below all reach their views through this binding.
        binding = ActionBarBinding.inflate(
                LayoutInflater.from(context),
                this,
                true);

        setBackImage(backImage);
        setMenu(menuLayout);
        setDividerVisible(dividerVisible);

        binding.titleBarBack.container.setOnClickListener(this::onBackClick);

        // The insets listener is registered only when fitsSystemWindows is set on the view.
        if (getFitsSystemWindows()) {
            setOnApplyWindowInsetsListener(this::onApplyWindowInsets);
        }
    }

    /**
     * Rebuilds the menu row from a menu resource. An id of 0 returns early and leaves any existing
     * views in place. Each visible item uses its action view if it has one, otherwise an ImageView
     * inflated from action_bar_item showing the item's icon. An item with neither is skipped.
     */
    public ActionBar setMenu(int id) {
        if (id == 0) {
            return this;
        }
        binding.actionBarContainer.removeAllViews();
        MenuInflater menuInflater = new MenuInflater(getContext());
        MenuBuilder menuBuilder = new MenuBuilder(getContext());
        menuInflater.inflate(id, menuBuilder);

        List<MenuItem> items = new ArrayList<>(menuBuilder.getVisibleItems());

        // Each view is added as a 28dp square.
        int layoutSize = DensityUtils.dpToPx(28.0F);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            View view = item.getActionView();
            if (view == null) {
                if (item.getIcon() == null) {
                    continue;
                }
                ImageView imageView =
                        (ImageView) LayoutInflater.from(getContext())
                                .inflate(LayoutIds.action_bar_item, binding.actionBarContainer, false);
                imageView.setImageDrawable(item.getIcon());
                view = imageView;
            }
            // isLast looks at the item list, not the views added. If the last item is skipped for
            // lacking an icon, the view before it keeps its right margin.
            boolean isLast = i == items.size() - 1;
            // The cast below depends on the container producing MarginLayoutParams for views added
            // with this width and height.
            binding.actionBarContainer.addView(view, layoutSize, layoutSize);
            if (!isLast) {
                ((MarginLayoutParams) view.getLayoutParams()).rightMargin = menuMargin;
            }
            // Giving the view the menu item's id lets callers find each view by its item id.
            view.setId(item.getItemId());
            view.setVisibility(item.isVisible() ? VISIBLE : GONE);
            view.setOnClickListener(v -> onMenuItemClick(item, v));
        }
        return this;
    }

    public final void onMenuItemClick(MenuItem item, View view) {
    }

    public ActionBar setBackImage(int res) {
        this.backImage = res;
        binding.titleBarBack.backImage.setImageResource(res);
        return this;
    }

    public ActionBar setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
        binding.titleBarDivider.divider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Limits the title width so it stays clear of the back and menu views.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: width 1080, back 120, menu 200 gives 1080 − 200 × 2 − 100 = 580. Doubling the
        // wider side keeps the title centered between equal margins.
        if (binding.titleText.getVisibility() == VISIBLE) {
            int maxWidth =
                    getWidth() - Math.max(binding.titleBarBack.container.getWidth(),
                            binding.actionBarContainer.getWidth()) * 2 - 100;
            ConstraintLayout.LayoutParams lp =
                    (ConstraintLayout.LayoutParams) binding.titleText.getLayoutParams();
            // The 100 px tolerance stops small width changes from causing relayout after relayout.
            // For example, 580 against a stored 0 updates, but 600 against 580 does not. The
            // update is posted so that setLayoutParams runs after the current layout pass.
            if (Math.abs(lp.matchConstraintMaxWidth - maxWidth) > 100) {
                lp.matchConstraintMaxWidth = maxWidth;
                post(() -> applyLayoutParams(lp));
            }
        }
    }

    public final void applyLayoutParams(ConstraintLayout.LayoutParams lp) {
        binding.titleText.setLayoutParams(lp);
    }

    /**
     * Only the top padding changes, to the system window top inset. The other paddings are kept
     * and the insets are returned unchanged.
     */
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        setPadding(getPaddingLeft(),
                insets.getSystemWindowInsetTop(),
                getPaddingRight(),
                getPaddingBottom());
        return insets;
    }

    public final void onBackClick(View view) {
        goBack();
    }

    public void setListener(ActionBarListener listener) {

    }

    public interface ActionBarListener {

    }
}
