package unnamed;

/**
 * The sedentary reminder (0x86 answer of length 5): switch (byte 3 equal to 1) and the window it
 * is active in, start and end hour and minute (bytes 4 to 7).
 */
public class SedentaryParser {

    public DisturbPeriod parse(byte[] data) {
        DisturbPeriod period = new DisturbPeriod();
        period.setEnabled(data[3] == 0x01);
        period.setStartHour(ByteUtils.byteToInt(data[4]));
        period.setStartMinute(ByteUtils.byteToInt(data[5]));
        period.setEndHour(ByteUtils.byteToInt(data[6]));
        period.setEndMinute(ByteUtils.byteToInt(data[7]));
        return period;
    }
}
