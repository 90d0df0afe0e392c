/*
 * Card with a clickable title row that shows or hides a content container below it. The title
 * comes from a styled attribute or from setTitle, and content is supplied through setContent or
 * getContentContainer. The expanded flag is kept in step with the container's visibility, the
 * arrow icon and a separate collapse control. Clicking the title toggles the card, clicking the
 * collapse control only collapses it, and setExpandable can turn off the title's clicks and hide
 * both controls.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.databinding.ExpandableCardviewViewBinding;

import unnamed.AttrIds;
import unnamed.DrawableIds3;

public class ExpandableCardView extends LinearLayout {

    public String title;
    public boolean expandable = true;
    public boolean expanded = false;

    public ExpandableCardviewViewBinding binding;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Attaching to this view makes the inflated views children of the card.
        binding = ExpandableCardviewViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Must run before bindListeners, which copies the title read here into the title view.
        readAttributes(context, attrs);
        bindListeners();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.ExpandableCardView);
        // getString yields null when the attribute is absent.
        title = typedArray.getString(AttrIds.ExpandableCardView_title);
        typedArray.recycle();
    }

    public final void bindListeners() {
        binding.titleView.setText(title);
        // The collapse control always collapses, while the title row switches between the two
        // states.
        binding.collapseView.setOnClickListener(this::onCollapseClick);
        binding.titleContainer.setOnClickListener(this::onToggleClick);
    }

    public ViewGroup getContentContainer() {
        return binding.contentContainer;
    }

    public final void onCollapseClick(View v) {
        collapse();
    }

    public final void onToggleClick(View v) {
        toggle();
    }

    public void collapse() {
        // Every state change goes through collapse or expand, so the flag, the container and the
        // arrow stay consistent.
        binding.contentContainer.setVisibility(GONE);
        expanded = false;
        updateArrow();
    }

    public void expand() {
        binding.contentContainer.setVisibility(VISIBLE);
        expanded = true;
        updateArrow();
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * The collapse control is visible only while expanded, a rule that setExpandable also follows.
     */
    public final void updateArrow() {
        if (expanded) {
            binding.arrowView.setImageDrawable(getResources().getDrawable(DrawableIds3.expandable_cardview_arrow_collapse));
            binding.collapseView.setVisibility(VISIBLE);
        } else {
            binding.arrowView.setImageDrawable(getResources().getDrawable(DrawableIds3.expandable_cardview_arrow_expand));
            binding.collapseView.setVisibility(GONE);
        }
    }

    public void setContent(View contentView) {
        // Keeps at most one content view by removing any earlier one first.
        binding.contentContainer.removeAllViews();
        binding.contentContainer.addView(contentView);
    }

    public void setExpandListener(OnExpandListener l) {
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;

        // Changing expandability leaves the expanded flag and the content's visibility as they
        // are; it only changes whether taps on the title react and which controls are shown.
        if (expandable) {
            binding.titleContainer.setClickable(true);
            binding.arrowView.setVisibility(VISIBLE);
            binding.collapseView.setVisibility(expanded ? VISIBLE : GONE);
        } else {
            binding.titleContainer.setClickable(false);
            binding.arrowView.setVisibility(GONE);
            binding.collapseView.setVisibility(GONE);
        }
    }

    public interface OnExpandListener {
    }

    public void setTitle(String title) {
        this.title = title;
        binding.titleView.setText(title);
    }

    public void setTitleCustomView(int layoutRes) {
        binding.expandableTitleCustom.removeAllViews();
        // Zero or a negative id just clears the custom title area.
        if (layoutRes <= 0) {
            return;
        }
        // Inflated with no parent, so the layout's own root parameters are dropped and the view is
        // added filling the area in both directions.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        binding.expandableTitleCustom.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
