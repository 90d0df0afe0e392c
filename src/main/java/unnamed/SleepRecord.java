package unnamed;

/** A night's sleep summary: light, deep and awake minutes, and the day it belongs to. */
public class SleepRecord {
    private int soft;
    private int deep;
    private int awake;
    private long timestamp;
    private int year;
    private int month;
    private int day;

    public void setSoft(int soft) {
        this.soft = soft;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
}
