/*
 * Binds the blood pressure page layout, a NestedScrollView root with a LineChart card, an average
 * row container and a record card, to typed final fields. inflate inflates
 * LayoutRes3.device_data_blood_pressure_page and passes the root to bind, which checks fourteen
 * descendant ids in a fixed order. Three of them point at included sub-layouts that bind passes to
 * DeviceDataCardTitleBinding.bind and DeviceDataEmptyViewBinding.bind, so those must also succeed.
 * Compared with the blood glucose page binding it has no bind prompt or statistics list, and its
 * chart is a LineChart rather than a HighLowChart.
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

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.ralmedor.android.health.common.chart.LineChart;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import unnamed.ViewIds;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBindings;

public final class DeviceDataBloodPressurePageBinding implements ViewBinding {

    public final NestedScrollView rootView;

    /**
     * Found under avg_container as a LinearLayout; this binding only locates it and adds no
     * children.
     */
    public final LinearLayout avgContainer;

    public final LineChart chart;

    /**
     * Nested binding over the sub-layout found under chart_card_title.
     */
    public final DeviceDataCardTitleBinding chartCardTitle;

    public final ShadowConstraintLayout chartContainer;

    public final TextView chartDay;

    public final ImageView chartDayArrow;

    public final LinearLayout chartDayContainer;

    /**
     * Nested binding over the sub-layout found under chart_empty.
     */
    public final DeviceDataEmptyViewBinding chartEmpty;

    public final TextView chartUnit;

    public final DeviceDataCardTitleBinding recordCardTitle;

    public final ShadowConstraintLayout recordContainer;

    public final DeviceDataEmptyViewBinding recordEmpty;

    public final LinearLayout recordList;

    public final FrameLayout recordTip;

    /**
     * Stores all fifteen references unchecked; only bind guarantees they were found.
     */
    public DeviceDataBloodPressurePageBinding(NestedScrollView rootView, LinearLayout avgContainer,
            LineChart chart, DeviceDataCardTitleBinding chartCardTitle,
            ShadowConstraintLayout chartContainer, TextView chartDay, ImageView chartDayArrow,
            LinearLayout chartDayContainer, DeviceDataEmptyViewBinding chartEmpty,
            TextView chartUnit, DeviceDataCardTitleBinding recordCardTitle,
            ShadowConstraintLayout recordContainer, DeviceDataEmptyViewBinding recordEmpty,
            LinearLayout recordList, FrameLayout recordTip) {
        this.rootView = rootView;
        this.avgContainer = avgContainer;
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
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataBloodPressurePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataBloodPressurePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the page root is returned; when attachToParent is
        // true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(LayoutRes3.device_data_blood_pressure_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataBloodPressurePageBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out with id still holding that view's id; only
        // reaching the return skips the throw.
        missingId: {
            id = ViewIds3.avg_container;
            LinearLayout avgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (avgContainer == null) {
                break missingId;
            }

            id = ViewIds3.chart;
            // The same chart id as in the glucose page, but this layout must place a LineChart
            // there or the cast throws ClassCastException.
            LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = ViewIds3.chart_card_title;
            // Kept as a plain View because the nested binding does its own casting.
            View chartCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartCardTitle == null) {
                break missingId;
            }
            // Throws from inside DeviceDataCardTitleBinding.bind if the title sub-layout is
            // missing icon_left or title, so the message may name an id inside that sub-layout.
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
            // A failure inside the empty-view binding surfaces here before the remaining lookups
            // run.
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
            // Separate empty-view binding for the record card, independent of binding_chartEmpty.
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

            // The page root must be a NestedScrollView or this cast throws ClassCastException.
            return new DeviceDataBloodPressurePageBinding((NestedScrollView) rootView, avgContainer,
                    chart, binding_chartCardTitle, chartContainer, chartDay, chartDayArrow,
                    chartDayContainer, binding_chartEmpty, chartUnit, binding_recordCardTitle,
                    recordContainer, binding_recordEmpty, recordList, recordTip);
        }
        // Only the first absent id in lookup order is named, e.g. avg_container when it and
        // record_list are both missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
