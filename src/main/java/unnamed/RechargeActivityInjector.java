package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;

/**
 * Fills the members of RechargeActivity that its component injects besides the presenter.
 */
public final class RechargeActivityInjector {
    private RechargeActivityInjector() {
    }

    /**
     * Stores the DeviceIdProvider that the recharge order's uniq_id comes from.
     */
    public static void injectDeviceIdProvider(RechargeActivity instance, DeviceIdProvider deviceIdProvider) {
        instance.uniqIdHelper = deviceIdProvider;
    }
}
