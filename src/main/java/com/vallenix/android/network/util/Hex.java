/*
 * encodeToString turns each byte into two characters from DIGITS, high nibble first; decode reads
 * the characters in pairs and rebuilds each byte.
 */
package com.vallenix.android.network.util;

/**
 * Lower-case hex text of bytes and back (HttpDns sends the encrypted host name and reads the
 * encrypted answer this way).
 */
public final class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }

    public static String encodeToString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift keeps the byte's sign, so the mask is needed: a byte of -16 shifts to -1,
            // masks to 15 and gives 'f'.
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] decode(char[] hex) {
        if (hex.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[hex.length / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit also accepts upper-case digits and gives -1 for any character that
            // is not a hex digit.
            int high = Character.digit(hex[2 * i], 16);
            int low = Character.digit(hex[2 * i + 1], 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + 2 * i);
            }
            // The high nibble is shifted back up and joined with the low one; the cast keeps the
            // lowest eight bits.
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
