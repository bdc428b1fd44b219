/*
 * Static relay to ClickAspect: shouldIntercept asks whether a call site is a hook point, and
 * onShow reports that a toast was shown.
 */
package unnamed;

import android.widget.Toast;

/**
 * Toast reports of the presenters; see ClickAspect.
 */
public class ToastHook {

    private ToastHook() {
    }

    public static boolean shouldIntercept(String owner, String name, String desc, String target) {
        return ClickAspect.isHookPoint(owner, name, desc, target);
    }

    public static void onShow(Toast toast) {
        ClickAspect.toastShown(toast);
    }
}
