package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * One slot of a day's step and sleep history as a sleep record: the sleep state of the slot (0
 * for a step slot) and its duration in minutes, with the slot's date and time.
 */
public class HealthSleepItem {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private long timestamp;
    private int state;
    private int duration;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
