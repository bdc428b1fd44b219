package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Gate for presenter work that ends on the screen (a dialog, a toast, a request whose reply goes to
 * the view): the callback runs only while the screen's activity is neither finishing nor destroyed,
 * so nothing is shown on a screen that is going away. A context that is not an activity lets it run.
 */
public class DialogUtil {

    public interface DialogCallback {
        void execute();
    }

    private DialogUtil() {
    }

    public static void show(DialogCallback callback, Context context, Object view, Object repository) {
        Activity activity = activityOf(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        callback.execute();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
