package unnamed;

/** A heart-rate sample of a health-data record (beats per minute). */
public class HeartRateValue {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
