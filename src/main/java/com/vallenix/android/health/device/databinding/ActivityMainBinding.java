/*
 * Wraps the activity_main layout so callers get its root ConstraintLayout and the SleepChartView
 * inside it as typed fields. Both inflate overloads end in bind, which looks up the chart by id
 * and builds the instance, so an instance from bind exists only when that lookup succeeded.
 */
package com.vallenix.android.health.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.sleepchart.SleepChartView;

import unnamed.LayoutRes3;
import unnamed.ViewIds3;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartView sleepChartView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepChartView sleepChartView) {
    this.rootView = rootView;
    this.sleepChartView = sleepChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout root rather than the parent; attaching is
    // then done by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes3.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.sleepChatView;
      SleepChartView sleepChartView = (SleepChartView) ViewBindings.findChildViewById(rootView, id);
      if (sleepChartView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, sleepChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
