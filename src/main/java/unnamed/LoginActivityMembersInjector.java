/*
 * Injects a LoginActivity with four dependencies from Dagger providers: a LoginRegisterPresenter,
 * a DeviceIdProvider, a CountDownHelper and a Navigator. injectMembers draws one value from each
 * provider in that order. The presenter goes through ActivityInjector.injectPresenter, and the
 * static helpers assign the rest to deviceInfo, countdown and navigator. The constructor and
 * create take the providers in the same order.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginRegisterPresenter> presenterProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;
    private final Provider<CountDownHelper> loginPresenterProvider;

    private final Provider<Navigator> navigatorProvider;

    public LoginActivityMembersInjector(Provider<LoginRegisterPresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider, Provider<CountDownHelper> loginPresenterProvider, Provider<Navigator> navigatorProvider){
        this.presenterProvider = presenterProvider;
        this.userPresenterProvider = userPresenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginRegisterPresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider, Provider<CountDownHelper> loginPresenterProvider, Provider<Navigator> navigatorProvider){
        return new LoginActivityMembersInjector(presenterProvider,userPresenterProvider,loginPresenterProvider,navigatorProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
        injectLoginPresenter(instance,loginPresenterProvider.get());
        injectNavigator(instance,navigatorProvider.get());

    }


    /**
     * LoginActivity lives in another package, so deviceInfo has to be public for this assignment
     * to compile.
     */
    public static void injectUserPresenter(LoginActivity instance, DeviceIdProvider userPresenter){
        instance.deviceInfo = userPresenter;
    }

    /**
     * Here the CountDownHelper goes into a field named countdown, not the countDownHelper used by
     * other activities.
     */
    public static void injectLoginPresenter(LoginActivity instance, CountDownHelper loginPresenter){

        instance.countdown = loginPresenter;
    }

    public static void injectNavigator(LoginActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
