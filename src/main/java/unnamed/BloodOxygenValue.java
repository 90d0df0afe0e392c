package unnamed;

/** A blood-oxygen sample of a health-data record (percent). */
public class BloodOxygenValue {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
