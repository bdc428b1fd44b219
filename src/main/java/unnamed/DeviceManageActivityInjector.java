package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.DeviceManageActivity;

/**
 * Fills the member of DeviceManageActivity that its component injects besides the presenter.
 */
public final class DeviceManageActivityInjector {
    private DeviceManageActivityInjector() {
    }

    /**
     * Stores the DeviceIdProvider that tells the list which row is this device.
     */
    public static void injectDeviceIdProvider(DeviceManageActivity instance, DeviceIdProvider deviceIdProvider) {
        instance.deviceIdProvider = deviceIdProvider;
    }
}
