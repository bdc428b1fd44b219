package unnamed;

import android.util.Base64;

/**
 * Reads back the text ByteEncoder wrote: Base64, with or without line breaks.
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
