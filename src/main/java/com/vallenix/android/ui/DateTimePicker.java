/*
 * Lays out year, month, day, hour and minute pickers in a horizontal row inflated from a layout
 * into this view, and getValue combines them into a millisecond timestamp.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.databinding.DateTimePickerBinding;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import unnamed.LayoutIds;

public class DateTimePicker extends LinearLayout {
    public DateTimePickerBinding binding;
    public int mode = 1;
    public ArrayList<Integer> minuteValues = new ArrayList<>();

    public DateTimePicker(Context context) {
        super(context);
        init();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateTimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOrientation(HORIZONTAL);
        // Inflating with this view as root attaches the layout's children directly, and bind(this)
        // then looks them up, so binding exists only after init has run.
        LayoutInflater.from(getContext()).inflate(LayoutIds.date_time_picker, this);
        binding = DateTimePickerBinding.bind(this);
    }

    /**
     * 获取选择的日期，单位是ms
     */
    public long getValue() {
        return new GregorianCalendar(
                binding.yearPicker.getValue(),
                binding.monthPicker.getValue() - 1,
                binding.dayPicker.getValue(),
                binding.hourPicker.getValue(),
                minuteValues.get(binding.minutePicker.getValue())
        ).getTime().getTime();
    }
}
