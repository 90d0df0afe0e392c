package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The band's goals (0x87 answer): four-byte little-endian values after the operation byte, up to
 * the frame's length; given one packet or the packets of a long answer joined.
 */
public class TargetParser {

    public TargetInfo parse(byte[] data) {
        int end = Math.min(3 + ByteUtils.bytesToInt(Arrays.copyOfRange(data, 1, 3)), data.length);
        TargetInfo info = new TargetInfo();
        info.goals = new ArrayList<>();
        for (int i = 4; i + 4 <= end; i += 4) {
            info.goals.add(ByteUtils.bytesToInt(Arrays.copyOfRange(data, i, i + 4)));
        }
        return info;
    }
}
