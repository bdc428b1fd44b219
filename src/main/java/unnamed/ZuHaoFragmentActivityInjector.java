/*
 * MembersInjector that sets a ZuHaoFragmentActivity's presenter. create wraps a
 * Provider<ActionPresenter>, and each injectMembers call asks that provider for a presenter and
 * passes it, with the activity, to ActivityInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity.ZuHaoFragmentActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ZuHaoFragmentActivityInjector implements MembersInjector<ZuHaoFragmentActivity> {

    private final Provider<ActionPresenter> presenterProvider;

    public ZuHaoFragmentActivityInjector(Provider<ActionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ZuHaoFragmentActivity> create(Provider<ActionPresenter> presenterProvider) {
        return new ZuHaoFragmentActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ZuHaoFragmentActivity instance) {
            ActivityInjector.injectPresenter(instance, presenterProvider.get());

    }

}
