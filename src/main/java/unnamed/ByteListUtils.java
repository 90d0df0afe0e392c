package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The unsigned values of a byte array as a list. */
public class ByteListUtils {

    public static List<Integer> toIntList(byte[] bytes) {
        List<Integer> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b & 0xFF);
        }
        return list;
    }
}
