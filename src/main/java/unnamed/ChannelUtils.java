package unnamed;

import android.content.Context;

/**
 * The distribution channel the app was built for: the product flavour (e.g. "yingyongbao").
 */
public class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannelId(Context context) {
        return BuildConfig.FLAVOR;
    }
}
