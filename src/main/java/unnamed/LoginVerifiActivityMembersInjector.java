/*
 * Injects a LoginVerifiActivity with a CodePresenter, a DeviceIdProvider and a CountDownHelper
 * from Dagger providers. Each injectMembers call fetches one instance from each provider in turn
 * and hands the presenter to ActivityInjector.injectPresenter. The other two are assigned to
 * deviceHelper and countdownHelper through static helpers that can also be called on their own.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginVerifiActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LoginVerifiActivityMembersInjector implements MembersInjector<LoginVerifiActivity> {
    private final Provider<CodePresenter> presenterProvider;
    private final Provider<DeviceIdProvider> userPresenterProvider;
    private final Provider<CountDownHelper> loginPresenterProvider;

    public LoginVerifiActivityMembersInjector(Provider<CodePresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider, Provider<CountDownHelper> loginPresenterProvider){
        this.presenterProvider = presenterProvider;
        this.userPresenterProvider = userPresenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<LoginVerifiActivity> create(Provider<CodePresenter> presenterProvider, Provider<DeviceIdProvider> userPresenterProvider, Provider<CountDownHelper> loginPresenterProvider){
        return new LoginVerifiActivityMembersInjector(presenterProvider,userPresenterProvider,loginPresenterProvider);

    }

    @Override
    public void injectMembers(LoginVerifiActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectUserPresenter(instance,userPresenterProvider.get());
        injectLoginPresenter(instance,loginPresenterProvider.get());
    }

    /**
     * The target field is deviceHelper, so renaming it in the activity means changing this line
     * too.
     */
    public static void injectUserPresenter(LoginVerifiActivity instance, DeviceIdProvider deviceHelper){
        instance.deviceHelper = deviceHelper;
    }

    /**
     * Note the lower-case d in countdownHelper, which differs from the countDownHelper field of
     * other activities.
     */
    public static void injectLoginPresenter(LoginVerifiActivity instance, CountDownHelper countDownHelper){
        instance.countdownHelper = countDownHelper;
    }
}
