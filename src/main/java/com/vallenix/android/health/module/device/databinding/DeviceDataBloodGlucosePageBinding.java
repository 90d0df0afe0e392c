/*
 * Binds the blood glucose page layout, a NestedScrollView root holding a bind prompt, a
 * HighLowChart card, a record card and a RecyclerView, to typed final fields. inflate inflates
 * LayoutRes3.device_data_blood_glucose_page and passes the root to bind, which checks nineteen
 * descendant ids in a fixed order and throws on the first one missing. Four of those ids point at
 * included sub-layouts; bind hands each to DeviceDataCardTitleBinding.bind or
 * DeviceDataEmptyViewBinding.bind, so those nested bindings must also succeed before this one is
 * built.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.ralmedor.android.health.common.chart.HighLowChart;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBindings;

public final class DeviceDataBloodGlucosePageBinding implements ViewBinding {

    public final NestedScrollView rootView;

    /**
     * Typed as ShadowFrameLayout; bind casts the view found under bind_btn to that class.
     */
    public final ShadowFrameLayout bindButton;

    public final ShadowConstraintLayout bindContainer;

    public final TextView bindTips;

    public final LinearLayout bindTutorial;

    public final ImageView bindWarning;

    public final HighLowChart chart;

    /**
     * A nested binding rather than a View: its root and children come from the sub-layout found
     * under chart_card_title.
     */
    public final DeviceDataCardTitleBinding chartCardTitle;

    public final ShadowConstraintLayout chartContainer;

    public final TextView chartDay;

    public final ImageView chartDayArrow;

    public final LinearLayout chartDayContainer;

    /**
     * Nested binding for the sub-layout found under chart_empty.
     */
    public final DeviceDataEmptyViewBinding chartEmpty;

    public final TextView chartUnit;

    public final DeviceDataCardTitleBinding recordCardTitle;

    public final ShadowConstraintLayout recordContainer;

    public final DeviceDataEmptyViewBinding recordEmpty;

    public final LinearLayout recordList;

    public final FrameLayout recordTip;

    /**
     * Found under statistics_container; this binding only locates the RecyclerView and sets no
     * adapter or layout manager on it.
     */
    public final RecyclerView statisticsContainer;

    /**
     * Stores the twenty references as given with no checks; only bind guarantees each was found in
     * the tree.
     */
    public DeviceDataBloodGlucosePageBinding(NestedScrollView rootView,
            ShadowFrameLayout bindButton, ShadowConstraintLayout bindContainer,
            TextView bindTips, LinearLayout bindTutorial, ImageView bindWarning, HighLowChart chart,
            DeviceDataCardTitleBinding chartCardTitle, ShadowConstraintLayout chartContainer,
            TextView chartDay, ImageView chartDayArrow, LinearLayout chartDayContainer,
            DeviceDataEmptyViewBinding chartEmpty, TextView chartUnit,
            DeviceDataCardTitleBinding recordCardTitle, ShadowConstraintLayout recordContainer,
            DeviceDataEmptyViewBinding recordEmpty, LinearLayout recordList, FrameLayout recordTip,
            RecyclerView statisticsContainer) {
        this.rootView = rootView;
        this.bindButton = bindButton;
        this.bindContainer = bindContainer;
        this.bindTips = bindTips;
        this.bindTutorial = bindTutorial;
        this.bindWarning = bindWarning;
        this.chart = chart;
        this.chartCardTitle = chartCardTitle;
        this.chartContainer = chartContainer;
        this.chartDay = chartDay;
        this.chartDayArrow = chartDayArrow;
        this.chartDayContainer = chartDayContainer;
        this.chartEmpty = chartEmpty;
        this.chartUnit = chartUnit;
        this.recordCardTitle = recordCardTitle;
        this.recordContainer = recordContainer;
        this.recordEmpty = recordEmpty;
        this.recordList = recordList;
        this.recordTip = recordTip;
        this.statisticsContainer = statisticsContainer;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataBloodGlucosePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataBloodGlucosePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the page root is returned; when attachToParent is
        // true the root is added to parent afterwards, which then must be non-null.
        View root = inflater.inflate(LayoutRes3.device_data_blood_glucose_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataBloodGlucosePageBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this block with id still holding the failed id; falling
        // through to the return is the only way past the throw.
        missingId: {
            id = ViewIds3.bind_btn;
            ShadowFrameLayout bindButton = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bindButton == null) {
                break missingId;
            }

            id = ViewIds3.bind_container;
            ShadowConstraintLayout bindContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bindContainer == null) {
                break missingId;
            }

            id = ViewIds3.bind_tips;
            TextView bindTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bindTips == null) {
                break missingId;
            }

            id = ViewIds3.bind_tutorial;
            LinearLayout bindTutorial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bindTutorial == null) {
                break missingId;
            }

            id = ViewIds3.bind_warning;
            ImageView bindWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bindWarning == null) {
                break missingId;
            }

            id = ViewIds3.chart;
            HighLowChart chart = (HighLowChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = ViewIds3.chart_card_title;
            // Looked up as a plain View because it is handed to another binding's bind, which does
            // its own casting.
            View chartCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartCardTitle == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if the title sub-layout lacks
            // icon_left or title, so the error can name an id inside that sub-layout instead of
            // one of this page's ids.
            DeviceDataCardTitleBinding binding_chartCardTitle = DeviceDataCardTitleBinding.bind(chartCardTitle);

            id = ViewIds3.chart_container;
            ShadowConstraintLayout chartContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = ViewIds3.chart_day;
            TextView chartDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chartDay == null) {
                break missingId;
            }

            id = ViewIds3.chart_day_arrow;
            ImageView chartDayArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chartDayArrow == null) {
                break missingId;
            }

            id = ViewIds3.chart_day_container;
            LinearLayout chartDayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartDayContainer == null) {
                break missingId;
            }

            id = ViewIds3.chart_empty;
            View chartEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chartEmpty == null) {
                break missingId;
            }
            // Same nesting for the empty-state sub-layout; a failure inside
            // DeviceDataEmptyViewBinding.bind surfaces from this call.
            DeviceDataEmptyViewBinding binding_chartEmpty = DeviceDataEmptyViewBinding.bind(chartEmpty);

            id = ViewIds3.chart_unit;
            TextView chartUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chartUnit == null) {
                break missingId;
            }

            id = ViewIds3.record_card_title;
            View recordCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordCardTitle == null) {
                break missingId;
            }
            // The record card reuses the card title binding class, so chartCardTitle and
            // recordCardTitle are two separate instances over two separate sub-layouts.
            DeviceDataCardTitleBinding binding_recordCardTitle = DeviceDataCardTitleBinding.bind(recordCardTitle);

            id = ViewIds3.record_container;
            ShadowConstraintLayout recordContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordContainer == null) {
                break missingId;
            }

            id = ViewIds3.record_empty;
            View recordEmpty = ViewBindings.findChildViewById(rootView, id);
            if (recordEmpty == null) {
                break missingId;
            }
            // Second DeviceDataEmptyViewBinding, independent of binding_chartEmpty.
            DeviceDataEmptyViewBinding binding_recordEmpty = DeviceDataEmptyViewBinding.bind(recordEmpty);

            id = ViewIds3.record_list;
            LinearLayout recordList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = ViewIds3.record_tip;
            FrameLayout recordTip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordTip == null) {
                break missingId;
            }

            id = ViewIds3.statistics_container;
            RecyclerView statisticsContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (statisticsContainer == null) {
                break missingId;
            }

            // Casting rootView here means the layout root must be a NestedScrollView; otherwise
            // this throws ClassCastException even when every child id was found.
            return new DeviceDataBloodGlucosePageBinding((NestedScrollView) rootView, bindButton,
                    bindContainer, bindTips, bindTutorial, bindWarning, chart,
                    binding_chartCardTitle, chartContainer, chartDay, chartDayArrow,
                    chartDayContainer, binding_chartEmpty, chartUnit, binding_recordCardTitle,
                    recordContainer, binding_recordEmpty, recordList, recordTip, statisticsContainer
                );
        }
        // id is the first missing id in lookup order; e.g. with both chart and record_tip absent,
        // bind stops at chart and names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
