package unnamed;

/** A time window the band works in: start and end hour and minute. */
public class DeviceSettings {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
