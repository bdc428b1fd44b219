package unnamed;

import android.graphics.Color;

/**
 * The colours of the two series the income charts draw side by side: FIRST for money, SECOND for
 * the order count.
 */
public final class ChartColors {
    public static final int FIRST = Color.parseColor("#2ACCB5");
    public static final int SECOND = Color.parseColor("#FF9F2E");

    private ChartColors() {
    }
}
