package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import common.WEApplication;

import java.util.List;

/**
 * App-wide helpers that need no Activity: short toasts, activity starts, dp conversion and empty
 * checks. Everything runs against the application context, so a started activity always gets
 * FLAG_ACTIVITY_NEW_TASK, and a toast asked for off the main thread is posted to it.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static Context getContext() {
        return WEApplication.getContext();
    }

    // region toasts

    public static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void toast(String message) {
        show(message);
    }

    public static void d(String message) {
        show(message);
    }

    // endregion

    // region activity starts

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }

    public static void launch(Intent intent) {
        startActivity(intent);
    }

    public static void launch(Class<?> activityClass) {
        startActivity(activityClass);
    }

    public static void openActivity(Class<?> activityClass) {
        startActivity(activityClass);
    }

    public static void startActivityByClass(Class<?> activityClass) {
        startActivity(activityClass);
    }

    public static void show(Intent intent) {
        startActivity(intent);
    }

    public static void showIntent(Intent intent) {
        startActivity(intent);
    }

    public static void showMessage(Intent intent) {
        startActivity(intent);
    }

    public static void showToast(Intent intent) {
        startActivity(intent);
    }

    public static void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public static void handleIntent(Intent intent) {
        startActivity(intent);
    }

    public static void dispatchIntent(Intent intent) {
        startActivity(intent);
    }

    public static void logIntent(Intent intent) {
        startActivity(intent);
    }

    public static void onLaunch(Intent intent) {
        startActivity(intent);
    }

    public static void start(Intent intent) {
        startActivity(intent);
    }

    public static void a(Intent intent) {
        startActivity(intent);
    }

    /**
     * Called once the user confirms the tip that TransparentActivity shows for result code 40020:
     * the app closes, every task of it finished and removed.
     */
    public static void onTipConfirmed() {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }

    // endregion

    // region sizes and checks

    public static int dp2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    /**
     * True for null and for an empty CharSequence; any other object counts as present.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        return value instanceof CharSequence && ((CharSequence) value).length() == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    // endregion
}
