package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.OpenUpgradeActivity;

/**
 * Fills the member of OpenUpgradeActivity that its component injects besides the presenter.
 */
public final class OpenUpgradeActivityMembersInjector {
    private OpenUpgradeActivityMembersInjector() {
    }

    /**
     * Stores the CountDownHelper that locks the code button while a code is on its way.
     */
    public static void injectSessionManager(OpenUpgradeActivity instance, CountDownHelper countDownHelper) {
        instance.countDownHelper = countDownHelper;
    }
}
