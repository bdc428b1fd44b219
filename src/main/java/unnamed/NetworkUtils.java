/*
 * Reads the active network from ConnectivityManager and reduces it to a connected flag or one of
 * four type codes. Both checks share the lookup in activeNetwork. getNetworkState and
 * isNetworkAvailable are plain aliases of the other two methods.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks against the active network. getNetworkType answers NETWORK_NONE (0) when
 * nothing is connected, otherwise NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER.
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        // The lookup goes through the application context. If the system service is missing, the
        // method answers null, which callers treat as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is reported but not connected also gives NETWORK_NONE, the same as having
        // no network at all.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any type other than Wi-Fi or mobile, for example Ethernet, falls into NETWORK_OTHER.
            default:
                return NETWORK_OTHER;
        }
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
    }
}
