package unnamed;

import android.view.View;

/**
 * Repeated-tap check for handlers that test it themselves: true when the same view id was clicked
 * less than ClickFilter's interval (1000 ms) after the last accepted click (see ClickFilter).
 */
public class ClickGuard {

    private ClickGuard() {
    }

    public static boolean isRepeatedClick(View view) {
        return ClickFilter.isFastDoubleClick(view.getId());
    }
}
