package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;

/**
 * Fills the members of OrderInfoActivity that its component injects besides the presenter.
 */
public final class OrderInfoActivityInjector {
    private OrderInfoActivityInjector() {
    }

    /**
     * Stores the app's Navigator in the activity's own presenter field.
     */
    public static void injectAnalyticsTracker(OrderInfoActivity instance, Navigator navigator) {
        instance.presenter = navigator;
    }
}
