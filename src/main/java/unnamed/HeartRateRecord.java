package unnamed;

import java.util.Date;

/**
 * A heart-rate reading: heart rate, blood pressure (ss the higher, fz the lower value), blood
 * oxygen, and the day it belongs to.
 */
public class HeartRateRecord {
    private long timestamp;
    private int year;
    private int month;
    private int day;
    private int heartRate;
    private int ss;
    private int fz;
    private int oxygen;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Date getDate() {
        return new Date(timestamp);
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }
}
