package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
