package unnamed;

/** The band's state answer (0x82): battery, charging, page shown, status, screen settings. */
public class DeviceState {
    public int batteryLevel;
    public int chargingState;
    public int currentPage;
    public int deviceStatus;
    public int reserved7;
    public int reserved8;
    public int reserved9;
    public int reserved10;
    public int brightness;
    public int screenOnTime;
    public int reserved13;
}
