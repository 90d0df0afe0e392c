package unnamed;

/**
 * One day's weather sent to the band: display mode, data source, weather type, and current,
 * highest and lowest temperature in whole degrees Celsius.
 */
public class WeatherData {
    public int mode;
    public int source;
    public int weatherType;
    public int currentTemp;
    public int maxTemp;
    public int minTemp;
}
