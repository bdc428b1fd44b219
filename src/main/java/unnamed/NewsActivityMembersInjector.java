/*
 * Gives a NewsActivity its AuthPresenter. The Dagger provider is held until injectMembers runs,
 * which calls get once and passes the result to ActivityInjector.injectPresenter. No other member
 * of the activity is touched here.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.NewsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NewsActivityMembersInjector implements MembersInjector<NewsActivity> {
    private final Provider<AuthPresenter> presenterProvider;

    public NewsActivityMembersInjector(Provider<AuthPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsActivity> create(Provider<AuthPresenter> presenterProvider){
        return new NewsActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(NewsActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
