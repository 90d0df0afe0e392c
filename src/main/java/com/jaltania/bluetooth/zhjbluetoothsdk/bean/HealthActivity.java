/*
 * Holds the figures of one recorded sport session. Every field has a setter and none has a getter,
 * so an instance is filled in field by field and the class itself offers nothing to read them
 * back.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.List;

/**
 * One sport session the band recorded (activity answer 0xA3): start time, kind, duration, steps,
 * calories, distance, average heart rate and pace, and the heart-rate/steps samples of the session.
 */
public class HealthActivity {
    private int year;
    /**
     * Month to second are bytes, so each setter takes a value in the signed range -128 to 127,
     * which every calendar value fits.
     */
    private byte month;
    private byte day;
    private byte hour;
    private byte minute;
    private byte second;
    /**
     * Kept apart from the split start time above; no setter keeps the two in step.
     */
    private long date;
    private byte type;
    private int durations;
    private int step;
    private int calories;
    private int distance;
    private int avg_hr_value;
    private String avgSpeed;
    /**
     * A raw List, so the compiler checks no element type and a reader must cast each element.
     */
    private List hritems;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public void setMinute(byte minute) {
        this.minute = minute;
    }

    public void setSecond(byte second) {
        this.second = second;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setDurations(int durations) {
        this.durations = durations;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setAvg_hr_value(int avg_hr_value) {
        this.avg_hr_value = avg_hr_value;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setHritems(List hritems) {
        this.hritems = hritems;
    }
}
