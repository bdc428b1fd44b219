package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A Uri for a file that another app (the camera) may write: a content Uri of the app's
 * FileProvider ("<package>.fileprovider") from API 24 on, a file Uri before.
 */
public class FileProviderUtil {

    private FileProviderUtil() {
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
