package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SearchUpperAndLowerActivity;

import javax.inject.Provider;

/**
 * Members injector for SearchUpperAndLowerActivity. Each call to a(...) takes one
 * ProfilePresenter2 from the provider and sets it through ActivityViewModelInjector.
 */
public final class SearchUpperAndLowerActivityInjector
    implements czq<SearchUpperAndLowerActivity> {
  private final Provider<ProfilePresenter2> presenterProvider;

  public SearchUpperAndLowerActivityInjector(Provider<ProfilePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static czq<SearchUpperAndLowerActivity> create(
      Provider<ProfilePresenter2> presenterProvider) {
    return new SearchUpperAndLowerActivityInjector(presenterProvider);
  }

  @Override
  public void a(SearchUpperAndLowerActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
