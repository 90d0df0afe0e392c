/*
 * Holds one heart-rate history slot as plain fields. Date parts, time, heart rate, the
 * blood-pressure pair and oxygen each have a getter and a setter, while offsetMinute and date can
 * only be set, so from outside those two are write-only.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.Date;

/**
 * One slot of a day's heart-rate history: heart rate, the two blood-pressure values (ss the higher,
 * fz the lower), blood oxygen, and the slot's time (hour, minuter) in steps of offsetMinute.
 */
public class HealthHeartRateItem {
    /**
     * Date and time parts are plain ints here, unlike the byte fields of HealthActivity, so the
     * type enforces no range.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int offsetMinute;
    private int heartRaveValue;
    private int ss;
    private int fz;
    private int oxygen;
    /**
     * setDate keeps the Date reference it is given; java.util.Date is mutable, so later changes
     * made through that reference show here.
     */
    private Date date;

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

    public int getMinuter() {
        return minuter;
    }

    public void setMinuter(int minuter) {
        this.minuter = minuter;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getHeartRaveValue() {
        return heartRaveValue;
    }

    public void setHeartRaveValue(int heartRaveValue) {
        this.heartRaveValue = heartRaveValue;
    }

    public int getSs() {
        return ss;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public int getFz() {
        return fz;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
