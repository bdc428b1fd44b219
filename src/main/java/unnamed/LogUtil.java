package unnamed;

import android.util.Log;

/**
 * Logcat helpers, the same as LogUtils; log with only a message uses this class's name as tag.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void debug(Object tag, Object message) {
        LogUtils.d(tag, message);
    }

    public static void a(Object tag, Object message) {
        LogUtils.d(tag, message);
    }

    public static void log(Object tag, Object message) {
        LogUtils.d(tag, message);
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(Object tag, Object message) {
        LogUtils.i(tag, message);
    }

    public static void e(Object tag, Object message) {
        LogUtils.e(tag, message);
    }
}
