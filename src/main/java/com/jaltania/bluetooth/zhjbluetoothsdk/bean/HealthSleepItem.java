package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * One slot of a day's step and sleep history as a sleep record: the sleep state of the slot (0
 * for a step slot) and its duration in minutes, with the slot's date and time.
 */
public class HealthSleepItem extends HealthSlotItem {
    private int state;
    private int duration;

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
