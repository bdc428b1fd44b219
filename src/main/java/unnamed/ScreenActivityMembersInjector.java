/*
 * Injects a ScreenActivity with a MessagePresenter. The provider given to create is kept in a
 * final field. Each injectMembers call fetches one instance and passes it to
 * ActivityInjector.injectPresenter, the only member this injector fills.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ScreenActivityMembersInjector implements MembersInjector<ScreenActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public ScreenActivityMembersInjector(Provider<MessagePresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScreenActivity> create(Provider<MessagePresenter> presenterProvider){
        return new ScreenActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(ScreenActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
