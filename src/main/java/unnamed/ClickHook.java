package unnamed;

import android.view.View;

/**
 * Click report of the home game list; see ClickAspect.
 */
public class ClickHook {

    private ClickHook() {
    }

    public static void onClick(Object handler, View view) {
        ClickAspect.viewClick(handler, view);
    }
}
