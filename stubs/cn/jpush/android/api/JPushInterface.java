// Stand-in for JPush, the JiGuang push SDK (not served by any registry): there is no push service here, so
// nothing is ever pushed; it keeps whether push is stopped and the alias last set.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean pushStopped;
    private static String alias;

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
