package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Difference hash of the image an ImageView shows: the image is shrunk to 9 by 8 grey pixels and
 * each bit of the 64-bit hash says whether a pixel is brighter than its right neighbour, so the
 * same picture gives the same hash at any size. hashCache keeps the hashes by view hash code.
 */
public final class ImageHasher {
    static final Map<Integer, String> hashCache = new ConcurrentHashMap<>();

    private ImageHasher() {
    }

    /**
     * Returns the hash as 16 hex digits, or null when the view shows no image.
     */
    public static String hash(ImageView view) {
        Bitmap source = toBitmap(view.getDrawable());
        if (source == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, 9, 8, true);
        long bits = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                bits <<= 1;
                if (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y))) {
                    bits |= 1;
                }
            }
        }
        return String.format("%016x", bits);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static int grey(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
