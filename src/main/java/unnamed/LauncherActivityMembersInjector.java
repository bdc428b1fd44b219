/*
 * Injects the QueryPresenter2 into a LauncherActivity. create and the constructor just keep the
 * provider. injectMembers pulls one instance per call and delegates the assignment to
 * ActivityInjector.injectPresenter, and no other field is injected.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LauncherActivityMembersInjector implements MembersInjector<LauncherActivity> {
    private final Provider<QueryPresenter2> presenterProvider;

    public LauncherActivityMembersInjector(Provider<QueryPresenter2> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<QueryPresenter2> presenterProvider){
        return new LauncherActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
