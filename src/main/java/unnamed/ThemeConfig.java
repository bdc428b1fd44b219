package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.solrovan.ne.rentalnumber.R;

/**
 * The look of the filter drop-downs: the bottom bar style (1 the 48dp bar without divider, any
 * other value the 69dp bar with it), the primary colour of the reset button, and the background
 * and text colours of a chip that is not chosen. It follows the app's colours: orange as primary,
 * the light grey of its lines as chip background and dark grey text.
 */
public class ThemeConfig {

    private static ThemeConfig instance;

    private final int style;
    private final int primaryColor;
    private final int bgColor;
    private final int textColor;

    private ThemeConfig(Context context) {
        this.style = 0;
        this.primaryColor = ContextCompat.getColor(context, R.color.color_FF6F00);
        this.bgColor = ContextCompat.getColor(context, R.color.color_line_bg);
        this.textColor = ContextCompat.getColor(context, R.color.color_333333);
    }

    public static synchronized ThemeConfig get(Context context) {
        if (instance == null) {
            instance = new ThemeConfig(context.getApplicationContext());
        }
        return instance;
    }

    public int getStyle() {
        return style;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
