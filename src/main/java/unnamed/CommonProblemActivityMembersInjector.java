/*
 * Injects a CommonProblemActivity with its ListPresenter3 and nothing else. create only wraps the
 * Dagger provider, and each injectMembers call asks the provider for an instance and passes it to
 * ActivityInjector.injectPresenter, which does the assignment on the activity.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.CommonProblemActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CommonProblemActivityMembersInjector implements MembersInjector<CommonProblemActivity> {
    private final Provider<ListPresenter3> presenterProvider;

    public CommonProblemActivityMembersInjector(Provider<ListPresenter3> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommonProblemActivity> create(Provider<ListPresenter3> presenterProvider){
        return new CommonProblemActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(CommonProblemActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
