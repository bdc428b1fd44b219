/*
 * Static logcat wrappers. Every public method ends in one of three calls, d, i or e. Each of these
 * resolves the tag through tag(), turns the message into text with String.valueOf, and writes it
 * at debug, info or error level. All other names are aliases that forward their arguments
 * unchanged.
 */
package unnamed;

import android.util.Log;

/**
 * Logcat helpers. A tag that is not a String (callers pass "this") is logged under its class's
 * simple name, and a null message is logged as "null".
 */
public class LogUtils {

    private LogUtils() {
    }

    /**
     * Resolves a tag. A String is used as it is and null becomes the text null. Any other object
     * gives its class's simple name, so passing a LoginModel instance logs under LoginModel.
     */
    static String tag(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        return tag == null ? "null" : tag.getClass().getSimpleName();
    }

    public static void d(Object tag, Object message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void debug(Object tag, Object message) {
        d(tag, message);
    }

    public static void logDebug(Object tag, Object message) {
        d(tag, message);
    }

    public static void log(Object tag, Object message) {
        d(tag, message);
    }

    public static void logMessage(Object tag, Object message) {
        d(tag, message);
    }

    public static void i(Object tag, Object message) {
        Log.i(tag(tag), String.valueOf(message));
    }

    public static void info(Object tag, Object message) {
        i(tag, message);
    }

    public static void logInfo(Object tag, Object message) {
        i(tag, message);
    }

    public static void e(Object tag, Object message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void error(Object tag, Object message) {
        e(tag, message);
    }

    public static void logError(Object tag, Object message) {
        e(tag, message);
    }
}
