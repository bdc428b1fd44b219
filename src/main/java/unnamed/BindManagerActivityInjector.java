package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BindManagerActivity;

/**
 * Fills the members of BindManagerActivity that its component injects besides the presenter.
 */
public final class BindManagerActivityInjector {
    private BindManagerActivityInjector() {
    }

    /**
     * Stores the CountDownHelper that runs the activity's verification-code countdown.
     */
    public static void injectSessionManager(BindManagerActivity instance, CountDownHelper countDownHelper) {
        instance.countDownHelper = countDownHelper;
    }
}
