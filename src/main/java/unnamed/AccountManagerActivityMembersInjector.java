/*
 * Dagger members injector for AccountManagerActivity: create wraps a ListPresenter provider, and
 * injectMembers hands the activity to ActivityInjector together with a presenter taken from that
 * provider.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AccountManagerActivityMembersInjector implements
        MembersInjector<AccountManagerActivity> {

    private final Provider<ListPresenter> presenterProvider;

    public AccountManagerActivityMembersInjector(Provider<ListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountManagerActivity> create(Provider<ListPresenter> presenterProvider) {
        return new AccountManagerActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountManagerActivity instance) {
        // The provider is asked again on each injectMembers call, so its scoping decides whether
        // repeated injections share one presenter.
        ActivityInjector.inject(instance, presenterProvider.get());
    }
}
