package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * For screens with a light status bar: switches the status bar icons to dark (API 23 and up),
 * keeping the system UI flags the screen has already set.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void apply(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
