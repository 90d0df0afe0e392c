package unnamed;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSlotItem;

/**
 * A body-temperature record in hundredths of a degree Celsius: the current reading (with the
 * ambient one), or one slot of a day's history with its date, time and slot length.
 */
public class TemperatureRecord extends HealthSlotItem {
    private int temp;
    private int currentTemp;
    private int offsetMinute;

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public void setTimeMillis(long timeMillis) {
        setTimestamp(timeMillis);
    }
}
