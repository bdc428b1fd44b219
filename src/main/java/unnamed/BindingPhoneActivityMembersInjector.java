/*
 * Supplies a BindingPhoneActivity with an OrderListPresenter, a DeviceIdProvider and a
 * CountDownHelper from three Dagger providers. injectMembers draws one value from each provider in
 * that order. The presenter goes through ActivityInjector.injectPresenter, while the static
 * helpers below write the other two into deviceInfo and countDownHelper; those helpers can also be
 * called alone.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.BindingPhoneActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BindingPhoneActivityMembersInjector implements MembersInjector<BindingPhoneActivity> {
    private final Provider<OrderListPresenter> presenterProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;
    private final Provider<CountDownHelper> loginPresenterProvider;

    public BindingPhoneActivityMembersInjector(Provider<OrderListPresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider, Provider<CountDownHelper> loginPresenterProvider){
        this.presenterProvider = presenterProvider;
        this.userPresenterProvider = userPresenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<BindingPhoneActivity> create(Provider<OrderListPresenter> presenterProvider,Provider<DeviceIdProvider> userPresenterProvider,Provider<CountDownHelper> loginPresenterProvider){
        return new BindingPhoneActivityMembersInjector(presenterProvider,userPresenterProvider,loginPresenterProvider);

    }

    @Override
    public void injectMembers(BindingPhoneActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
        injectLoginPresenter(instance,loginPresenterProvider.get());
    }

    /**
     * The DeviceIdProvider is stored in deviceInfo, not in a field named after the method.
     */
    public static void injectUserPresenter(BindingPhoneActivity instance, DeviceIdProvider deviceInfo){
        instance.deviceInfo = deviceInfo;
    }

    /**
     * The method name refers to a login presenter, but the argument is the CountDownHelper, stored
     * in countDownHelper.
     */
    public static void injectLoginPresenter(BindingPhoneActivity instance, CountDownHelper countDownHelper){
        instance.countDownHelper = countDownHelper;
    }
}
