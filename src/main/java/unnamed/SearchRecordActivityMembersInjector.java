/*
 * Injects a SearchRecordActivity with a SearchHistoryPresenter. The injector holds only the Dagger
 * provider. On each injectMembers call it fetches the presenter and passes it, with the activity,
 * to ActivityInjector.injectPresenter, which performs the assignment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchRecordActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SearchRecordActivityMembersInjector implements MembersInjector<SearchRecordActivity> {
    private final Provider<SearchHistoryPresenter> presenterProvider;

    public SearchRecordActivityMembersInjector(Provider<SearchHistoryPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchRecordActivity> create(Provider<SearchHistoryPresenter> presenterProvider){
        return new SearchRecordActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(SearchRecordActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
