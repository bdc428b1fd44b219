/*
 * Injects a RegisterActivity with a RegisterPresenter, a CountDownHelper and a DeviceIdProvider
 * taken from Dagger providers. Unlike the BindingPhone and LoginVerifi injectors, the countdown
 * provider comes second and the device id provider third, in the constructor, in create and in
 * injectMembers. The presenter goes through ActivityInjector.injectPresenter; the others go into
 * countDownHelper and deviceInfoUtil.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.RegisterActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<RegisterPresenter> presenterProvider;
    private final Provider<CountDownHelper> loginPresenterProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;

    public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider, Provider<CountDownHelper> loginPresenterProvider, Provider<DeviceIdProvider> userPresenterProvider){
        this.presenterProvider = presenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.userPresenterProvider = userPresenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider, Provider<CountDownHelper> loginPresenterProvider, Provider<DeviceIdProvider> userPresenterProvider){
        return new RegisterActivityMembersInjector(presenterProvider,loginPresenterProvider,userPresenterProvider);

    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // Every injectMembers call asks each provider again, so each injected activity gets
        // whatever the provider returns, whether shared or new.
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectLoginPresenter(instance,loginPresenterProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
    }

    /**
     * The CountDownHelper is stored in countDownHelper. Method names here do not follow the
     * injected types.
     */
    public static void injectLoginPresenter(RegisterActivity instance, CountDownHelper loginPresenter){
        instance.countDownHelper = loginPresenter;
    }
    /**
     * The DeviceIdProvider is stored in deviceInfoUtil, a field name that appears only in this
     * activity's injector.
     */
    public static void injectUserPresenter(RegisterActivity instance, DeviceIdProvider userPresenter){
        instance.deviceInfoUtil = userPresenter;
    }
}
