package unnamed;

import android.content.Intent;

/**
 * The argument checks that the views run before they hand a message or an intent on to ToastUtil:
 * each check throws NullPointerException for null and otherwise returns its argument. The show*
 * methods that take a String show it as a toast themselves, and startActivity starts the intent,
 * for the views that call nothing after them.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T check(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T a(T reference) {
        return checkNotNull(reference);
    }

    public static String checkMessage(String message) {
        return checkNotNull(message);
    }

    public static String logMessage(String message) {
        return checkNotNull(message);
    }

    public static <T> T logToast(T reference) {
        return checkNotNull(reference);
    }

    public static Intent checkIntent(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent requireIntent(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent logIntent(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent handleIntent(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent launch(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent show(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent showIntent(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent showMessage(Intent intent) {
        return checkNotNull(intent);
    }

    public static Intent showToast(Intent intent) {
        return checkNotNull(intent);
    }

    public static void show(String message) {
        ToastUtil.show(checkNotNull(message));
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void startActivity(Intent intent) {
        ToastUtil.startActivity(checkNotNull(intent));
    }
}
