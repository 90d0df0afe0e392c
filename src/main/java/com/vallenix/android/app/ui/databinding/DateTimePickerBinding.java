/*
 * Binds five NumberPickers (day, hour, minute, month, year) inside an already-inflated view. There
 * are no inflate methods, so the caller supplies the root. bind looks up each picker by id in a
 * fixed order and throws a NullPointerException naming the first id not found. A returned binding
 * therefore has every picker set.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateTimePickerBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, so any root type is accepted.
   */
  @NonNull public final View rootView;

  @NonNull public final NumberPicker dayPicker;

  @NonNull public final NumberPicker hourPicker;

  @NonNull public final NumberPicker minutePicker;

  @NonNull public final NumberPicker monthPicker;

  @NonNull public final NumberPicker yearPicker;

  public DateTimePickerBinding(
      @NonNull View rootView,
      @NonNull NumberPicker dayPicker,
      @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker,
      @NonNull NumberPicker monthPicker,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching; a break leaves id on the missing picker.
    missingId:
    {
      id = ViewIds.day_picker;
      // The view with this id must be a NumberPicker, or the cast throws ClassCastException.
      NumberPicker dayPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = ViewIds.hour_picker;
      NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = ViewIds.minute_picker;
      NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = ViewIds.month_picker;
      NumberPicker monthPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = ViewIds.year_picker;
      NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all five pickers were found.
      return new DateTimePickerBinding(
          rootView, dayPicker, hourPicker, minutePicker, monthPicker, yearPicker);
    }
    // Runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
