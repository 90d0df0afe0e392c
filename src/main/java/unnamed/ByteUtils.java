package unnamed;

/**
 * Byte helpers of the band protocol. Multi-byte fields are little-endian (the length field
 * {0x02, 0x00} is 2); bit arrays hold bit 0 first.
 */
public class ByteUtils {

    /** Unsigned little-endian value of up to four bytes. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Unsigned value of one byte. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** The low eight bits of value, bit 0 at index 0, each 0 or 1. */
    public static byte[] toBitArray(int value) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((value >> i) & 1);
        }
        return bits;
    }

    /** Hex digits without separators: {0x12, 0x34} gives "1234". */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Hex bytes separated by spaces, as the logs show them: "07 14 00"; empty for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
