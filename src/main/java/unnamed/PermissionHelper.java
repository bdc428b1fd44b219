/*
 * Base for permission checks tied to an Activity: subclasses report whether a permission is held
 * and build an Intent, and they may call checkAppOp to query an AppOps operation for this app
 * through reflection. checkAppOp returns true only when the mode is MODE_ALLOWED. Any exception
 * during reflection, or an API level below 19, logs a message and returns false.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class PermissionHelper {
    protected Activity activity;

    /**
     * Static and set from the simple name of the subclass being constructed, so it holds the name
     * of the most recently constructed helper.
     */
    public static String TAG;

    public PermissionHelper(Activity activity) {
        TAG = getClass().getSimpleName();
        this.activity = activity;
    }

    /**
     * 判断指定的 AppOps 操作是否被允许
     * op 操作码
     * return true-表示已允许  false-表示未允许或低于 API 19
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean checkAppOp(int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOp 不是公开 API，通过反射调用
                Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp",
                        int.class,
                        int.class,
                        String.class);
                // Outside an incoming binder call, getCallingUid returns this process's own uid,
                // so the check applies to this app's package.
                int mode = (Integer) checkOp.invoke(appOps, op, Binder.getCallingUid(), activity.getPackageName());

                if (mode == AppOpsManager.MODE_ALLOWED) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception ex) {
                Logger.logInfo(TAG, Log.getStackTraceString(ex));
                return false;
            }
        }
        Logger.logInfo(TAG, "Below API 19 cannot invoke!");
        return false;
    }

    public abstract boolean hasPermission();

    public abstract Intent createIntent();
}
