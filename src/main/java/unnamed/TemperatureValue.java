package unnamed;

/** A body-temperature sample of a health-data record (hundredths of a degree Celsius). */
public class TemperatureValue {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
