package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for ToppingActivity. Each call takes one ToppingViewModel from the provider and
 * sets it through ActivityViewModelInjector.
 */
public final class ToppingActivityInjector implements MembersInjector<ToppingActivity> {
  private final Provider<ToppingViewModel> presenterProvider;

  public ToppingActivityInjector(Provider<ToppingViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToppingActivity> create(
      Provider<ToppingViewModel> presenterProvider) {
    return new ToppingActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToppingActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
