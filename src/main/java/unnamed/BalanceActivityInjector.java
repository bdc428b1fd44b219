package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceActivity;

/**
 * Fills the members of BalanceActivity that its component injects besides the presenter.
 */
public final class BalanceActivityInjector {
    private BalanceActivityInjector() {
    }

    /**
     * Stores the DeviceIdProvider that buildWithdrawParams reads the device id from.
     */
    public static void injectDeviceIdProvider(BalanceActivity instance, DeviceIdProvider deviceIdProvider) {
        instance.deviceIdProvider = deviceIdProvider;
    }
}
