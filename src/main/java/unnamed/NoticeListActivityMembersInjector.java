/*
 * Injects a NoticeListActivity with a TokenPresenter obtained from a Dagger provider. Construction
 * only stores the provider, and the lookup happens once per injectMembers call. The value is
 * handed to ActivityInjector.injectPresenter, the only injection this class performs.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.NoticeListActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NoticeListActivityMembersInjector implements MembersInjector<NoticeListActivity> {
    private final Provider<TokenPresenter> presenterProvider;

    public NoticeListActivityMembersInjector(Provider<TokenPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NoticeListActivity> create(Provider<TokenPresenter> presenterProvider){
        return new NoticeListActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(NoticeListActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
