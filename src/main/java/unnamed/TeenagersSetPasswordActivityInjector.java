package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSetPasswordActivity;

/**
 * Fills the member of TeenagersSetPasswordActivity that its component injects besides the presenter.
 */
public final class TeenagersSetPasswordActivityInjector {
    private TeenagersSetPasswordActivityInjector() {
    }

    /**
     * Stores the Navigator the screen closes the teenagers screens with once the mode changed.
     */
    public static void injectDependency(TeenagersSetPasswordActivity instance, Navigator navigator) {
        instance.presenter = navigator;
    }
}
