/*
 * Holds typed references to the eighteen named children of the sleep page layout, a
 * NestedScrollView root. The children are a SleepChart, a BarChart with its container and tip,
 * four ShadowView indicators, and a chart card and a record card. bind resolves them in a fixed
 * order and turns the two card titles and two empty views into nested bindings. For the shared
 * card parts (chart_card_title, chart_container, chart_day, chart_day_arrow, chart_day_container,
 * chart_empty and the record_ ids), bind looks up the same id constants as the heart-rate page
 * binding, so both classes expose same-named fields for them.
 */
package com.vallenix.android.health.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowView;
import com.ralmedor.android.health.common.chart.BarChart;
import com.ralmedor.android.health.common.chart.SleepChart;

import unnamed.LayoutRes3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataSleepPageBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * One of four ShadowView indicators, together with coreSleepIndicator, deepSleepIndicator and
     * remSleepIndicator. Each is a required lookup, so the layout has to declare all four for bind
     * to succeed.
     */
    @NonNull
    public final ShadowView awakeIndicator;

    /**
     * A nested binding built from the view under chart_card_title, not a raw view. recordCardTitle
     * is built the same way.
     */
    @NonNull
    public final DeviceDataCardTitleBinding chartCardTitle;

    @NonNull
    public final ShadowConstraintLayout chartContainer;

    @NonNull
    public final TextView chartDay;

    @NonNull
    public final ImageView chartDayArrow;

    @NonNull
    public final LinearLayout chartDayContainer;

    /**
     * A nested empty-state binding whose root must be a FrameLayout. recordEmpty is built the same
     * way from record_empty.
     */
    @NonNull
    public final DeviceDataEmptyViewBinding chartEmpty;

    @NonNull
    public final ShadowView coreSleepIndicator;

    /**
     * Must be a BarChart. Its lookup casts, so a different view type under days_chart throws
     * ClassCastException during bind.
     */
    @NonNull
    public final BarChart daysChart;

    @NonNull
    public final LinearLayout daysChartContainer;

    @NonNull
    public final LinearLayout daysChartTip;

    @NonNull
    public final ShadowView deepSleepIndicator;

    @NonNull
    public final DeviceDataCardTitleBinding recordCardTitle;

    @NonNull
    public final ShadowConstraintLayout recordContainer;

    @NonNull
    public final DeviceDataEmptyViewBinding recordEmpty;

    @NonNull
    public final LinearLayout recordList;

    @NonNull
    public final ShadowView remSleepIndicator;

    /**
     * Must be a SleepChart. It is the last child bind resolves, so a layout missing it fails only
     * after all seventeen earlier lookups passed.
     */
    @NonNull
    public final SleepChart todayChart;

    /**
     * Stores the resolved views without any lookup or runtime check. Only bind guarantees they
     * come from one inflated layout and are non-null.
     */
    public DeviceDataSleepPageBinding(@NonNull NestedScrollView rootView,
                                      @NonNull ShadowView awakeIndicator,
                                      @NonNull DeviceDataCardTitleBinding chartCardTitle,
                                      @NonNull ShadowConstraintLayout chartContainer,
                                      @NonNull TextView chartDay, @NonNull ImageView chartDayArrow,
                                      @NonNull LinearLayout chartDayContainer,
                                      @NonNull DeviceDataEmptyViewBinding chartEmpty,
                                      @NonNull ShadowView coreSleepIndicator,
                                      @NonNull BarChart daysChart,
                                      @NonNull LinearLayout daysChartContainer,
                                      @NonNull LinearLayout daysChartTip,
                                      @NonNull ShadowView deepSleepIndicator,
                                      @NonNull DeviceDataCardTitleBinding recordCardTitle,
                                      @NonNull ShadowConstraintLayout recordContainer,
                                      @NonNull DeviceDataEmptyViewBinding recordEmpty,
                                      @NonNull LinearLayout recordList,
                                      @NonNull ShadowView remSleepIndicator,
                                      @NonNull SleepChart todayChart) {
        this.rootView = rootView;
        this.awakeIndicator = awakeIndicator;
        this.chartCardTitle = chartCardTitle;
        this.chartContainer = chartContainer;
        this.chartDay = chartDay;
        this.chartDayArrow = chartDayArrow;
        this.chartDayContainer = chartDayContainer;
        this.chartEmpty = chartEmpty;
        this.coreSleepIndicator = coreSleepIndicator;
        this.daysChart = daysChart;
        this.daysChartContainer = daysChartContainer;
        this.daysChartTip = daysChartTip;
        this.deepSleepIndicator = deepSleepIndicator;
        this.recordCardTitle = recordCardTitle;
        this.recordContainer = recordContainer;
        this.recordEmpty = recordEmpty;
        this.recordList = recordList;
        this.remSleepIndicator = remSleepIndicator;
        this.todayChart = todayChart;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataSleepPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent-derived layout params, which the caller must
        // attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataSleepPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, so that bind gets the
        // page root and not the parent.
        View root = inflater.inflate(LayoutRes3.device_data_sleep_page, parent, false);
        // Requires a non-null parent whenever attachToParent is true, otherwise this addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataSleepPageBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its lookup, and any null breaks out of the block carrying that
        // id. For instance, if days_chart_tip is the first one missing, the message names
        // days_chart_tip and the indicators and record views after it are skipped.
        missingId:
        {
            id = ViewIds5.awake_indicator;
            ShadowView awakeIndicator = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (awakeIndicator == null) {
                break missingId;
            }

            id = ViewIds5.chart_card_title;
            // Fetched without a cast, because DeviceDataCardTitleBinding.bind builds the nested
            // binding from it.
            View chartCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartCardTitle == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always gets a non-null view,
            // before any later child is searched.
            DeviceDataCardTitleBinding binding_chartCardTitle = DeviceDataCardTitleBinding.bind(chartCardTitle);

            id = ViewIds5.chart_container;
            ShadowConstraintLayout chartContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = ViewIds5.chart_day;
            TextView chartDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chartDay == null) {
                break missingId;
            }

            id = ViewIds5.chart_day_arrow;
            ImageView chartDayArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chartDayArrow == null) {
                break missingId;
            }

            id = ViewIds5.chart_day_container;
            LinearLayout chartDayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartDayContainer == null) {
                break missingId;
            }

            id = ViewIds5.chart_empty;
            // Not cast here: DeviceDataEmptyViewBinding.bind casts it to FrameLayout and throws
            // ClassCastException for any other type.
            View chartEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chartEmpty == null) {
                break missingId;
            }
            DeviceDataEmptyViewBinding binding_chartEmpty = DeviceDataEmptyViewBinding.bind(chartEmpty);

            id = ViewIds5.core_sleep_indicator;
            ShadowView coreSleepIndicator = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (coreSleepIndicator == null) {
                break missingId;
            }

            id = ViewIds5.days_chart;
            // A view of another type under days_chart throws ClassCastException here rather than
            // returning null.
            BarChart daysChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
            if (daysChart == null) {
                break missingId;
            }

            id = ViewIds5.days_chart_container;
            LinearLayout daysChartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (daysChartContainer == null) {
                break missingId;
            }

            id = ViewIds5.days_chart_tip;
            LinearLayout daysChartTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (daysChartTip == null) {
                break missingId;
            }

            id = ViewIds5.deep_sleep_indicator;
            ShadowView deepSleepIndicator = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (deepSleepIndicator == null) {
                break missingId;
            }

            id = ViewIds5.record_card_title;
            View recordCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (recordCardTitle == null) {
                break missingId;
            }
            DeviceDataCardTitleBinding binding_recordCardTitle = DeviceDataCardTitleBinding.bind(recordCardTitle);

            id = ViewIds5.record_container;
            ShadowConstraintLayout recordContainer = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordContainer == null) {
                break missingId;
            }

            id = ViewIds5.record_empty;
            View recordEmpty = ViewBindings.findChildViewById(rootView, id);
            if (recordEmpty == null) {
                break missingId;
            }
            DeviceDataEmptyViewBinding binding_recordEmpty = DeviceDataEmptyViewBinding.bind(recordEmpty);

            id = ViewIds5.record_list;
            LinearLayout recordList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = ViewIds5.rem_sleep_indicator;
            ShadowView remSleepIndicator = (ShadowView) ViewBindings.findChildViewById(rootView, id);
            if (remSleepIndicator == null) {
                break missingId;
            }

            id = ViewIds5.today_chart;
            SleepChart todayChart = (SleepChart) ViewBindings.findChildViewById(rootView, id);
            if (todayChart == null) {
                break missingId;
            }

            // All eighteen locals are non-null here. The root must be a NestedScrollView or this
            // cast throws ClassCastException.
            return new DeviceDataSleepPageBinding((NestedScrollView) rootView, awakeIndicator,
                    binding_chartCardTitle, chartContainer, chartDay, chartDayArrow, chartDayContainer,
                    binding_chartEmpty, coreSleepIndicator, daysChart, daysChartContainer, daysChartTip,
                    deepSleepIndicator, binding_recordCardTitle, recordContainer, binding_recordEmpty,
                    recordList, remSleepIndicator, todayChart);
        }
        // Converts the last attempted id into its resource name, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
