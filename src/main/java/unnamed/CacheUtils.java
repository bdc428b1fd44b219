package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The app's working folders for photos: taken pictures, picked images and their compressed copies.
 * They live under the app's external files folder (its internal one when there is no external
 * storage), so no storage permission is needed and the FileProvider can hand them out; getCacheDir
 * is the app's external cache folder. The folders are not created here.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    private static File filesRoot() {
        Context context = ToastUtil.getContext();
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    public static File getCacheDir() {
        Context context = ToastUtil.getContext();
        File cache = context.getExternalCacheDir();
        return cache != null ? cache : context.getCacheDir();
    }

    /** Compressed copies of the images chosen for an upload. */
    public static File getCompressDir() {
        return new File(filesRoot(), "compress");
    }

    /** Camera output of the complaint and order screens. */
    public static File getImageDir() {
        return new File(filesRoot(), "image");
    }

    /** Camera output of the refund screen. */
    public static File getPictureDir() {
        return new File(filesRoot(), "picture");
    }

    /** Camera output of the refund review screen. */
    public static File getPhotoFile() {
        return new File(filesRoot(), "photo");
    }

    /** Compressed copies made on the refund review screen. */
    public static File getImageFile() {
        return new File(filesRoot(), "image_compress");
    }

    /**
     * Deletes a folder with everything in it, or a single file. Returns whether it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        return deleteDir(file);
    }

    /**
     * The file path behind a picked image: a file Uri's path, or the DATA column of a content Uri.
     * Returns null when the Uri names no file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
