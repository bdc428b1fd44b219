package unnamed;

import android.Manifest;

import io.reactivex.functions.Consumer;

/**
 * Runs a piece of work once the runtime permission it needs is granted: at once when it already
 * is, otherwise after the user grants it in the system prompt. When the user refuses, the work is
 * not run.
 */
public final class PermissionUtil {

    /**
     * The work to run once the permission is granted.
     */
    public interface RequestPermission {
        void onRequestPermissionSuccess();
    }

    private PermissionUtil() {
    }

    /**
     * Storage access (reading and writing external storage). view and errorHandler are the
     * screen and the error handler of the caller; the answer comes on the main thread.
     */
    public static void externalStorage(final RequestPermission request, ActivityArgsHelper rxPermissions,
                                       BaseView view, DataManager errorHandler) {
        requestPermission(request, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reading the phone state (the device ids a registration sends). view and errorHandler are the
     * screen and the error handler of the caller, as for externalStorage.
     */
    public static void readPhoneState(final RequestPermission request, ActivityArgsHelper rxPermissions,
                                      BaseView view, DataManager errorHandler) {
        requestPermission(request, rxPermissions, Manifest.permission.READ_PHONE_STATE);
    }

    private static void requestPermission(final RequestPermission request, ActivityArgsHelper rxPermissions,
                                          String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                granted = false;
            }
        }
        if (granted) {
            request.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean allGranted) {
                if (allGranted) {
                    request.onRequestPermissionSuccess();
                }
            }
        });
    }
}
