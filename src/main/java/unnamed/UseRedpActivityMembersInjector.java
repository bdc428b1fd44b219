/*
 * Injects a UseRedpActivity with a WithdrawPresenter. create stores the Dagger provider in a new
 * injector, and injectMembers fetches one presenter per call and routes it through
 * ActivityInjector.injectPresenter. No other activity field is set here.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.UseRedpActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UseRedpActivityMembersInjector implements MembersInjector<UseRedpActivity> {
    private final Provider<WithdrawPresenter> presenterProvider;

    public UseRedpActivityMembersInjector(Provider<WithdrawPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UseRedpActivity> create(Provider<WithdrawPresenter> presenterProvider){
        return new UseRedpActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(UseRedpActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
