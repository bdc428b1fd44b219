/*
 * Fills an AddZuHaoOrderActivity's injected members from two Dagger providers. create only wraps
 * the providers. Each injectMembers call fetches one GoodsOrderPresenter and one DeviceIdProvider.
 * The presenter goes through ActivityInjector.injectPresenter, and the device id provider is
 * written straight into the activity's uniqIdProvider field.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.AddZuHaoOrderActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AddZuHaoOrderActivityMembersInjector implements MembersInjector<AddZuHaoOrderActivity> {
    private final Provider<GoodsOrderPresenter> presenterProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;

    public AddZuHaoOrderActivityMembersInjector(Provider<GoodsOrderPresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider){
        this.presenterProvider = presenterProvider;
        this.userPresenterProvider = userPresenterProvider;
    }

    public static MembersInjector<AddZuHaoOrderActivity> create(Provider<GoodsOrderPresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider){
        return new AddZuHaoOrderActivityMembersInjector(presenterProvider,userPresenterProvider);

    }

    @Override
    public void injectMembers(AddZuHaoOrderActivity instance) {
        // The presenter is set before uniqIdProvider. Each get() call returns whatever the
        // provider's binding yields, so the instance may be shared or new.
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
    }

    /**
     * Sets uniqIdProvider directly. The activity is in another package, so that field must stay
     * public.
     */
    public static void injectUserPresenter(AddZuHaoOrderActivity instance, DeviceIdProvider userPresenter){
        instance.uniqIdProvider = userPresenter;
    }
}
