package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;

/**
 * Fills the member of TeenagersSwitchActivity that its component injects besides the presenter.
 */
public final class TeenagersSwitchActivityInjector {
    private TeenagersSwitchActivityInjector() {
    }

    public static void injectDependency(TeenagersSwitchActivity instance, DeviceIdProvider deviceIdProvider) {
        instance.deviceIdProvider = deviceIdProvider;
    }
}
