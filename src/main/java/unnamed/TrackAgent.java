/*
 * Static entry points that forward view clicks, shown dialogs, toasts and popup menus, and WebView
 * loadDataWithBaseURL calls to ClickAspect. isTargetClass and matchesClass give the same answer,
 * ClickAspect.isHookPoint, for the same four strings. Dialog button clicks are the one case not
 * forwarded: onDialogClick only writes a log line.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

/**
 * The tracking reports of the game-detail and web screens; see ClickAspect.
 */
public class TrackAgent {

    private TrackAgent() {
    }

    public static boolean isTargetClass(String owner, String name, String desc, String target) {
        return ClickAspect.isHookPoint(owner, name, desc, target);
    }

    public static boolean matchesClass(String owner, String name, String desc, String target) {
        return ClickAspect.isHookPoint(owner, name, desc, target);
    }

    public static void onClick(Object handler, View view) {
        ClickAspect.viewClick(handler, view);
    }

    public static void onDialogClick(Object handler, DialogInterface dialog, int which) {
        // Logs the handler's class name and the button index under the tag ClickAspect; the dialog
        // argument is not read. A null handler throws NullPointerException at getClass.
        Log.d("ClickAspect", "dialogClick " + handler.getClass().getName() + " which=" + which);
    }

    public static void showDialog(Dialog dialog) {
        ClickAspect.dialogShown(dialog);
    }

    public static void showTimePickerDialog(Dialog dialog) {
        // A time picker dialog is reported through the same call as any other dialog.
        ClickAspect.dialogShown(dialog);
    }

    public static void showToast(Toast toast) {
        ClickAspect.toastShown(toast);
    }

    public static void showPopupMenu(PopupMenu menu) {
        ClickAspect.popupMenuShown(menu);
    }

    /**
     * webView is typed as plain View; ClickAspect receives all six arguments unchanged.
     */
    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        ClickAspect.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }
}
