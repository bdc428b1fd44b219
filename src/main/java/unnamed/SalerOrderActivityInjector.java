package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;

import javax.inject.Provider;

/**
 * Members injector for SalerOrderActivity. Each call to a(...) asks the provider once and hands
 * the SalerOrderPresenter to ActivityViewModelInjector.
 */
public final class SalerOrderActivityInjector implements czq<SalerOrderActivity> {
  private final Provider<SalerOrderPresenter> presenterProvider;

  public SalerOrderActivityInjector(Provider<SalerOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static czq<SalerOrderActivity> create(Provider<SalerOrderPresenter> presenterProvider) {
    return new SalerOrderActivityInjector(presenterProvider);
  }

  @Override
  public void a(SalerOrderActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
