/*
 * Injects a BackPasswordActivity with a CodeLoginPresenter and a CountDownHelper taken from Dagger
 * providers. create builds the injector from both providers. Each injectMembers call draws one
 * value from each provider, passes the presenter to ActivityInjector.injectPresenter and writes
 * the helper into the activity's countDownHelper field.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.BackPasswordActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BackPasswordActivityMembersInjector implements MembersInjector<BackPasswordActivity> {
    private final Provider<CodeLoginPresenter> presenterProvider;
    private final Provider<CountDownHelper> loginPresenterProvider;

    public BackPasswordActivityMembersInjector(Provider<CodeLoginPresenter> presenterProvider, Provider<CountDownHelper> loginPresenterProvider){
        this.presenterProvider = presenterProvider;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<BackPasswordActivity> create(Provider<CodeLoginPresenter> presenterProvider, Provider<CountDownHelper> loginPresenterProvider){
        return new BackPasswordActivityMembersInjector(presenterProvider,loginPresenterProvider);

    }

    @Override
    public void injectMembers(BackPasswordActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        injectLoginPresenter(instance,loginPresenterProvider.get());
    }

    /**
     * The method name mentions a login presenter, but it stores the CountDownHelper in
     * countDownHelper, and it can be called alone to set just that field.
     */
    public static void injectLoginPresenter(BackPasswordActivity instance, CountDownHelper loginPresenter){
        instance.countDownHelper = loginPresenter;
    }
}
