package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;

import javax.inject.Provider;

/**
 * Members injector for ToppingActivity. Each call takes one ToppingViewModel from the provider and
 * sets it through ActivityViewModelInjector.
 */
public final class ToppingActivityInjector implements czq<ToppingActivity> {
  private final Provider<ToppingViewModel> presenterProvider;

  public ToppingActivityInjector(Provider<ToppingViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static czq<ToppingActivity> create(
      Provider<ToppingViewModel> presenterProvider) {
    return new ToppingActivityInjector(presenterProvider);
  }

  @Override
  public void a(ToppingActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
