/*
 * Static entry points that pass dialog and popup callbacks on to ClickAspect. onClick and
 * trackClick both go to viewClick, and trackItemClick goes to itemClick with all its arguments
 * unchanged.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

/**
 * The click reports of the dialogs and popups; they go to ClickAspect, including its @SingleClick
 * guard.
 */
public class ClickTracker {

    private ClickTracker() {
    }

    public static void onClick(Object handler, View view) {
        ClickAspect.viewClick(handler, view);
    }

    public static void trackClick(Object handler, View view) {
        ClickAspect.viewClick(handler, view);
    }

    public static void trackItemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
        ClickAspect.itemClick(handler, parent, view, position, id);
    }

    public static void onCheckedChanged(Object handler, CompoundButton button, boolean isChecked) {
        // Checked-state changes are only logged under the tag "ClickAspect" and never forwarded;
        // handler must be non-null because its class name is read.
        Log.d("ClickAspect", "checkedChanged " + handler.getClass().getName() + " checked=" + isChecked);
    }
}
