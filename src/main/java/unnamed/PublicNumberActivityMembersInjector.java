/*
 * Provides a PublicNumberActivity with a FetchPresenter. injectMembers reads the stored Dagger
 * provider each time it runs and forwards the instance to ActivityInjector.injectPresenter. The
 * class keeps no other state and sets no other field on the activity.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.PublicNumberActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PublicNumberActivityMembersInjector implements MembersInjector<PublicNumberActivity> {
    private final Provider<FetchPresenter> presenterProvider;

    public PublicNumberActivityMembersInjector(Provider<FetchPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PublicNumberActivity> create(Provider<FetchPresenter> presenterProvider){
        return new PublicNumberActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(PublicNumberActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
