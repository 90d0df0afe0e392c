/*
 * Carries the date and time fields shared by the slot classes that extend it, such as
 * HealthSportItem and HealthSleepItem; each subclass adds only its own measures.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * The date and time of one slot of a day's step, sleep and temperature history (HealthSportItem,
 * HealthSleepItem, TemperatureRecord).
 */
public class HealthSlotItem {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Has a setter but no getter, and nothing links it to the split fields above, so the two can
     * disagree unless both are set together.
     */
    private long timestamp;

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
}
