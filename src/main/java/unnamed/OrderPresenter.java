/*
 * Holds the injected model, view and supporting objects for an order view, but starts no requests
 * of its own. onDestroy runs the base teardown and then nulls the four injected references.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@PerActivity
public class OrderPresenter extends BasePresenter2<OrderContract.Model, OrderContract.View2> {
    private DataManager apiService;

    private Navigator userManager;

    private AppPreferences cacheManager;

    private Application application;

    /**
     * model and rootView go to BasePresenter2; the other four are kept only in this class's
     * fields.
     */
    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View2 rootView
            , DataManager dataRepository, Application application
            , AppPreferences cacheRepository
            , Navigator userRepository) {
        super(model, rootView);
        this.apiService = dataRepository;
        this.application = application;
        this.cacheManager = cacheRepository;
        this.userManager = userRepository;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.apiService = null;
        this.userManager = null;
        this.cacheManager = null;
        this.application = null;
    }
}
