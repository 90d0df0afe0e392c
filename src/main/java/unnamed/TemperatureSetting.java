package unnamed;

/** The band's temperature alarm: on or off, and the threshold in hundredths of a degree. */
public class TemperatureSetting {
    public boolean enabled;
    public int value;
}
