package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ChangePhoneActivity;

/**
 * Fills the member of ChangePhoneActivity that its component injects besides the presenter.
 */
public final class ChangePhoneActivityInjector {
    private ChangePhoneActivityInjector() {
    }

    /**
     * Stores the CountDownHelper that locks the code buttons while a code is on its way.
     */
    public static void injectSessionManager(ChangePhoneActivity instance, CountDownHelper countDownHelper) {
        instance.presenter = countDownHelper;
    }
}
