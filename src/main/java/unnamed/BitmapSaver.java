/*
 * Compresses a Bitmap to a JPEG file on external storage and makes it visible to the media
 * library. Both public save methods follow the same path: make sure the target directory exists,
 * name the file from the current millisecond, write the JPEG through a stream that a finally block
 * closes, then broadcast a media scan through scanMediaFile. saveToGallery writes into a fixed
 * folder at the storage root at quality 60 and also inserts the file through MediaStore.
 * saveToDirectory writes into a folder the caller gives, at quality 100, with a fixed name prefix.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    public boolean saveToGallery(Context context, Bitmap bitmap) {
        boolean result = false;
        String dirName = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "sampleapp";
        File file = new File(dirName);
        if (!file.exists()) {
            // mkdir creates only the last directory level and its result is ignored. If creation
            // fails, the error shows up later as an IOException from the stream, and the method
            // returns false.
            file.mkdir();
        }
        // The name is unique only per millisecond, so two saves in the same millisecond target the
        // same file.
        String fileName = System.currentTimeMillis() + ".jpg";

        File saveFile = new File(file, fileName);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
            try {
                result = bitmap.compress(Bitmap.CompressFormat.JPEG,
                        60, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // Closing in finally runs even when compress or flush throws, so the stream is
                // released before the IOException reaches the catch below.
                fileOutputStream.close();
            }

            MediaStore.Images.Media.insertImage(context.getContentResolver(), saveFile.getAbsolutePath(), fileName, null);
            scanMediaFile(saveFile, context);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (result) return true;
        else return false;
    }


    /**
     * 保存到指定文件夹
     */
    public boolean saveToDirectory(Context context, Bitmap bitmap, File file) {
        boolean result = false;
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = "98"
                + System.currentTimeMillis() + ".jpg";
        File saveFile = new File(file, fileName);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
            try {
                result = bitmap.compress(Bitmap.CompressFormat.JPEG,
                        100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            scanMediaFile(saveFile, context);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (result) return true;
        else return false;
    }


    // 通知相册(发送广播)，否则看不到刚保存的图片
    private void scanMediaFile(File saveFile, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(saveFile);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }
}
