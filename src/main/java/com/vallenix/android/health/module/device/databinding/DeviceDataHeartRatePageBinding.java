/*
 * Holds typed references to every named child of the heart-rate page layout, a NestedScrollView
 * containing a chart card and a record card. Both inflate overloads funnel into bind, which
 * resolves the fourteen children in a fixed order. For the two card titles and the two empty
 * views, bind hands the found view to another binding's bind, so the page exposes nested bindings
 * in place of raw views. A missing child aborts the whole bind with an exception naming it, so a
 * partly filled binding is never returned.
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
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class DeviceDataHeartRatePageBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout avgContainer;

    @NonNull
    public final LineChart chart;

    /**
     * A nested binding rather than a view, built from the view found under chart_card_title.
     * recordCardTitle is built the same way from record_card_title.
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
     * A nested empty-state binding whose root is the FrameLayout found under chart_empty.
     * recordEmpty is the same type, built from record_empty.
     */
    @NonNull
    public final DeviceDataEmptyViewBinding chartEmpty;

    @NonNull
    public final TextView chartUnit;

    @NonNull
    public final DeviceDataCardTitleBinding recordCardTitle;

    @NonNull
    public final ShadowConstraintLayout recordContainer;

    @NonNull
    public final DeviceDataEmptyViewBinding recordEmpty;

    @NonNull
    public final LinearLayout recordList;

    @NonNull
    public final FrameLayout recordTip;

    /**
     * Only stores the views it is given, doing no lookups or runtime null checks. Code that calls
     * it directly instead of bind has to supply views from the same layout itself.
     */
    public DeviceDataHeartRatePageBinding(@NonNull NestedScrollView rootView,
                                          @NonNull LinearLayout avgContainer,
                                          @NonNull LineChart chart,
                                          @NonNull DeviceDataCardTitleBinding chartCardTitle,
                                          @NonNull ShadowConstraintLayout chartContainer,
                                          @NonNull TextView chartDay, @NonNull ImageView chartDayArrow,
                                          @NonNull LinearLayout chartDayContainer,
                                          @NonNull DeviceDataEmptyViewBinding chartEmpty,
                                          @NonNull TextView chartUnit,
                                          @NonNull DeviceDataCardTitleBinding recordCardTitle,
                                          @NonNull ShadowConstraintLayout recordContainer,
                                          @NonNull DeviceDataEmptyViewBinding recordEmpty,
                                          @NonNull LinearLayout recordList,
                                          @NonNull FrameLayout recordTip) {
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
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataHeartRatePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataHeartRatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params and attaches by hand below, so that
        // bind gets the page root and never the parent.
        View root = inflater.inflate(LayoutRes3.device_data_heart_rate_page, parent, false);
        // A null parent with attachToParent true throws NullPointerException at this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataHeartRatePageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, and the first null result jumps past this
        // block with that id intact. If chart_unit is the first one absent, the exception names
        // chart_unit even though the record views after it were never checked.
        missingId:
        {
            id = ViewIds5.avg_container;
            LinearLayout avgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (avgContainer == null) {
                break missingId;
            }

            id = ViewIds5.chart;
            LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = ViewIds5.chart_card_title;
            // Fetched as a plain View with no cast, because turning it into fields is left to
            // DeviceDataCardTitleBinding.bind.
            View chartCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chartCardTitle == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            // It also runs before the lookups that follow it.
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
            // Not cast here. If the chart_empty view is not a FrameLayout,
            // DeviceDataEmptyViewBinding.bind throws ClassCastException, and its own null check
            // can never trigger from this call.
            View chartEmpty = ViewBindings.findChildViewById(rootView, id);
            if (chartEmpty == null) {
                break missingId;
            }
            DeviceDataEmptyViewBinding binding_chartEmpty = DeviceDataEmptyViewBinding.bind(chartEmpty);

            id = ViewIds5.chart_unit;
            TextView chartUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chartUnit == null) {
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

            id = ViewIds5.record_tip;
            FrameLayout recordTip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordTip == null) {
                break missingId;
            }

            // All fourteen locals are non-null at this point. The root must be a NestedScrollView,
            // or this cast throws ClassCastException.
            return new DeviceDataHeartRatePageBinding((NestedScrollView) rootView, avgContainer, chart,
                    binding_chartCardTitle, chartContainer, chartDay, chartDayArrow, chartDayContainer,
                    binding_chartEmpty, chartUnit, binding_recordCardTitle, recordContainer,
                    binding_recordEmpty, recordList, recordTip);
        }
        // Turns the last attempted id into its resource name, so the message names the view rather
        // than giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
