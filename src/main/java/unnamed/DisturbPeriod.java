package unnamed;

/** A time window with a switch (do-not-disturb period, sedentary reminder window). */
public class DisturbPeriod extends DeviceSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
