package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * One step slot of a day's step and sleep history: steps taken in the slot, with the calories and
 * distance reckoned from them, and the slot's date and time.
 */
public class HealthSportItem extends HealthSlotItem {
    private int steps;
    private float calories;
    private float distance;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
