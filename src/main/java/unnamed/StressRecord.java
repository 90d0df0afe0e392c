package unnamed;

/** A stress score (0-99) and the day it belongs to. */
public class StressRecord {
    private int year;
    private int month;
    private int day;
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

    public void setStress(int stress) {
        this.stress = stress;
    }
}
