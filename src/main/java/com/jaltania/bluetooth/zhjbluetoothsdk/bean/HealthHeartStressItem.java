package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * One slot of a day's stress history: the slot's date and time (hour, minuter) in steps of
 * offsetMinute, and its stress score.
 */
public class HealthHeartStressItem {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int offsetMinute;
    private int stress;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinuter(int minuter) {
        this.minuter = minuter;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public void setStress(int stress) {
        this.stress = stress;
    }
}
