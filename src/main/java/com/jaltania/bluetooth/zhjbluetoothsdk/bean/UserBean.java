package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * The wearer's data the band keeps (user-info answer 0x83): gender, age, height in cm, weight in
 * tenths of a kg, and the step length in cm that step distances are reckoned with.
 */
public class UserBean {
    private int gender;
    private int age;
    private int height;
    private int weight;
    private int stepDistance;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStepDistance() {
        return stepDistance;
    }
}
