package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the account (and password) that the login API sends: AES-128-GCM under the app's fixed
 * key, a random 12-byte IV in front of the ciphertext, the whole encoded as Base64. The API server
 * holds the same key and reads the value back with decrypt.
 */
public final class StringCipher {
    private static final byte[] KEY = "hb.account.key.1".getBytes(StandardCharsets.US_ASCII);
    private static final int IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringCipher() {
    }

    public static String encrypt(String plain) {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        byte[] sealed = run(Cipher.ENCRYPT_MODE, iv, plain.getBytes(StandardCharsets.UTF_8), 0);
        byte[] out = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Throws IllegalArgumentException when the text was not made by encrypt with this key. */
    public static String decrypt(String encrypted) {
        byte[] in = Base64.getDecoder().decode(encrypted);
        if (in.length <= IV_LENGTH) {
            throw new IllegalArgumentException("too short");
        }
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(in, 0, iv, 0, IV_LENGTH);
        return new String(run(Cipher.DECRYPT_MODE, iv, in, IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] iv, byte[] data, int offset) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, iv));
            return cipher.doFinal(data, offset, data.length - offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
