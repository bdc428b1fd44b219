package unnamed;

import android.util.Base64;

/**
 * Turns the bytes AesCipher encrypts into text: Base64 on one line, without line breaks.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
