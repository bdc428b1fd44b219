/*
 * Checks whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed, by its package name.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
