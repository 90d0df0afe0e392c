package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/**
 * One alarm of the band (alarm answer 0x85): time, kind, switch, and the weekdays it repeats on.
 */
public class Alarm {
    private int alarmType;
    private int alarmHour;
    private int alarmMinute;
    private boolean on_off;
    private boolean[] weekRepeat;

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }
}
