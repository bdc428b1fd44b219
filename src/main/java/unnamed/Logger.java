/*
 * Wraps android.util.Log so that every call logs only while SdkConfig.debugEnabled is true and
 * otherwise does nothing.
 */
package unnamed;

import android.util.Log;

public class Logger {

    private static String getCallerClassName() {
        // Index 0 of the fresh exception's stack trace is this helper itself, so index 1 is the
        // method that called it.
        return new Exception().getStackTrace()[1].getClassName();
    }

    private static String getCallerLocation() {
        StackTraceElement callerStack = new Exception().getStackTrace()[1];
        // Builds a text like "at Cls.method(File.java:N)" from the caller's frame, with two
        // trailing spaces for joining onto a message.
        String callerLocation = "at " + callerStack.getClassName() + "." + callerStack.getMethodName() + "(" + callerStack.getFileName() + ":" + callerStack.getLineNumber() + ")  ";
        return callerLocation;
    }

    public static void logDebug(String tag, Object... msg) {
        if (SdkConfig.debugEnabled) {
            // Joins all parts with string concatenation, so null parts print as "null" and no
            // arguments give an empty message.
            String log = "";
            for (Object obj : msg) {
                log += obj;
            }
            Log.d(tag, log);
        }
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable t) {
        if (SdkConfig.debugEnabled)
            Log.d(tag, msg + "", t);
    }

    public static void logVerbose(String tag, String msg) {
        if (SdkConfig.debugEnabled)
            Log.v(tag, msg + "");
    }

    public static void logInfo(String tag, String msg) {
        if (SdkConfig.debugEnabled)
            Log.i(tag, msg + "");
    }

    public static void logError(String tag, String msg) {
        if (SdkConfig.debugEnabled)
            Log.e(tag, msg + "");
    }

    public static void printException(Throwable e) {
        if (SdkConfig.debugEnabled)
            e.printStackTrace();
    }
}
