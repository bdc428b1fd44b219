/*
 * Supplies a SearchDetailsActivity with a SubmitPresenter from Dagger. Nothing is fetched at
 * construction: injectMembers calls the provider and hands the presenter to
 * ActivityInjector.injectPresenter, and this injector sets no further fields.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchDetailsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SearchDetailsActivityMembersInjector implements MembersInjector<SearchDetailsActivity> {
    private final Provider<SubmitPresenter> presenterProvider;

    public SearchDetailsActivityMembersInjector(Provider<SubmitPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchDetailsActivity> create(Provider<SubmitPresenter> presenterProvider){
        return new SearchDetailsActivityMembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(SearchDetailsActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
