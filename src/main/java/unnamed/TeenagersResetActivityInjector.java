package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;

/**
 * Fills the member of TeenagersResetActivity that its component injects besides the presenter.
 */
public final class TeenagersResetActivityInjector {
    private TeenagersResetActivityInjector() {
    }

    /**
     * Stores the Navigator the screen closes the teenagers screens with once the mode changed.
     */
    public static void injectDependency(TeenagersResetActivity instance, Navigator navigator) {
        instance.presenter = navigator;
    }
}
