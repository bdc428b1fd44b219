/*
 * Injects a RedEnvelopesTransparentActivity with a QueryPresenter3. create wraps the Dagger
 * provider in a new injector, and injectMembers later calls get on that provider and forwards the
 * result to ActivityInjector.injectPresenter. Whether the presenter is shared or new depends on
 * the provider's binding.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.RedEnvelopesTransparentActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RedEnvelopesTransparentActivityMembersInjector implements MembersInjector<RedEnvelopesTransparentActivity> {
    private final Provider<QueryPresenter3> presenterProvider;

    public RedEnvelopesTransparentActivityMembersInjector(Provider<QueryPresenter3> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedEnvelopesTransparentActivity> create(Provider<QueryPresenter3> presenterProvider){
        return new RedEnvelopesTransparentActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(RedEnvelopesTransparentActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
