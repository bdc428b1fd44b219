/*
 * Static entry points that forward each click, dialog, toast or popup event to ClickAspect
 * unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

/**
 * The tracking reports of the recharge screen; see ClickAspect.
 */
public class AutoTracker {

    private AutoTracker() {
    }

    /**
     * Delegates to ClickAspect.isHookPoint with the four strings as given.
     */
    public static boolean isOfType(String owner, String name, String desc, String target) {
        return ClickAspect.isHookPoint(owner, name, desc, target);
    }

    public static void trackClick(Object handler, View view) {
        ClickAspect.viewClick(handler, view);
    }

    public static void trackDialogShow(Dialog dialog) {
        ClickAspect.dialogShown(dialog);
    }

    /**
     * Reported through the same dialogShown call as trackDialogShow, so the two cannot be told
     * apart downstream.
     */
    public static void trackTimePickerShow(Dialog dialog) {
        ClickAspect.dialogShown(dialog);
    }

    public static void trackToastShow(Toast toast) {
        ClickAspect.toastShown(toast);
    }

    public static void trackPopupMenuShow(PopupMenu menu) {
        ClickAspect.popupMenuShown(menu);
    }
}
