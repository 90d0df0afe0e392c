/*
 * Wraps three NumberPickers for year, month and day and converts between them and a millisecond
 * timestamp. setShowDate splits a timestamp with the default Calendar into the year, month and day
 * fields and pushes them into the pickers. getValue rebuilds a timestamp from whatever the pickers
 * currently show. Each picker's label comes from its optional ShareFlowController formatter, or
 * from plain decimal text when that field is null.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;

import com.vallenix.android.app.ui.databinding.UiDatePickerBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.ShareFlowController;
import kotlin.Unit;

public class DatePicker extends FrameLayout {

    public final UiDatePickerBinding binding;

    public int year;
    /**
     * Stored zero-based, as Calendar returns it; updatePickers and getValue shift it by one
     * because the month picker counts from 1.
     */
    public int month;
    public int day;
    public ShareFlowController yearFormatter;
    public ShareFlowController monthFormatter;
    public ShareFlowController dayFormatter;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = UiDatePickerBinding.inflate(LayoutInflater.from(context), this);
        setupFormatters();
    }

    /**
     * Removes every input filter from the picker's inner EditText so that typed text is not
     * limited by them; the lambda returns Unit.INSTANCE because ViewGroupKt.forEach takes a Kotlin
     * function.
     */
    public final void clearEditTextFilters(NumberPicker picker) {
        ViewGroupKt.forEach(picker, view -> {
            if (view instanceof EditText) {
                ((EditText) view).setFilters(new InputFilter[0]);
            }
            return Unit.INSTANCE;
        });
    }

    public final void setupFormatters() {
        binding.yearPicker.setFormatter(this::formatYear);
        binding.monthPicker.setFormatter(this::formatMonth);
        binding.dayPicker.setFormatter(this::formatDay);
        clearEditTextFilters(binding.yearPicker);
        clearEditTextFilters(binding.monthPicker);
        clearEditTextFilters(binding.dayPicker);
    }

    public final String formatYear(int value) {
        // The formatter's result is cast to String, so it must return a String or the cast throws.
        return yearFormatter != null ? (String) yearFormatter.apply(value) : String.valueOf(value);
    }

    public final String formatMonth(int value) {
        return monthFormatter != null ? (String) monthFormatter.apply(value) : String.valueOf(value);
    }

    public final String formatDay(int value) {
        return dayFormatter != null ? (String) dayFormatter.apply(value) : String.valueOf(value);
    }

    /**
     * get the date
     *
     * @return milliseconds since the epoch
     */
    public long getValue() {
        // Builds midnight in the default time zone, so any time of day is lost; for example, month
        // picker value 3 becomes Calendar month 2.
        return new GregorianCalendar(
                binding.yearPicker.getValue(),
                binding.monthPicker.getValue() - 1,
                binding.dayPicker.getValue()
        ).getTime().getTime();
    }


    public final void updatePickers() {
        binding.yearPicker.setValue(year);
        // For example, Calendar month 0 is shown as 1.
        binding.monthPicker.setValue(month + 1);
        binding.dayPicker.setValue(day);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
    }

    public interface OnDateSelectListener {
    }

    /**
     * show the day given in milliseconds since the epoch
     *
     * @param show milliseconds since the epoch
     */
    public void setShowDate(long show) {
        // Only year, month and day are kept from the default-zone calendar, so two timestamps on
        // the same local day set the pickers identically.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(show));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        updatePickers();
    }
}
