/*
 * Makes a smaller copy of a picture in two decoding passes: the first reads only its size to
 * choose a sample factor, the second decodes the reduced bitmap, which is then saved under a
 * timestamped name. One shared instance holds the application context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a photo for upload: decoded with a power-of-two sample size so that its longer side
 * stays within MAX_SIDE pixels, then written as a JPEG of quality QUALITY into
 * CacheUtils.getCompressDir(). Meant for a worker thread. If the image cannot be decoded or
 * written, the original file is returned.
 */
public class ImageCompressor {

    /**
     * Upper bound for the longer side; because the sample size only doubles, a 1281-pixel side
     * drops to 640.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static ImageCompressor instance;

    private final Context context;

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCompressor(context);
        }
        return instance;
    }

    public static ImageCompressor with(Context context) {
        return getInstance(context);
    }

    public File compress(File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads the size without allocating pixels; a file that cannot be decoded leaves
        // non-positive sizes and is returned unchanged.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        int sampleSize = 1;
        // Integer division: a 4000x3000 photo tests 4000, then 2000, then 1000, ending at
        // sampleSize 4 and a 1000x750 bitmap.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        File dir = CacheUtils.getCompressDir();
        if (!dir.exists() && !dir.mkdirs()) {
            // The finally block is not reached on this path, so the bitmap is recycled here.
            bitmap.recycle();
            return source;
        }
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return source;
            }
            return target;
        } catch (IOException e) {
            return source;
        } finally {
            // Runs after the return value is settled, so every path inside the try frees the
            // bitmap and closes the stream.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public File compressToFile(File source) {
        return compress(source);
    }
}
