package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;

import javax.inject.Provider;

/**
 * Members injector for TenantVipActivity. Each call takes one TenantVipViewModel from the provider
 * and sets it through ActivityViewModelInjector.
 */
public final class TenantVipActivityInjector implements czq<TenantVipActivity> {
  private final Provider<TenantVipViewModel> presenterProvider;

  public TenantVipActivityInjector(Provider<TenantVipViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static czq<TenantVipActivity> create(
      Provider<TenantVipViewModel> presenterProvider) {
    return new TenantVipActivityInjector(presenterProvider);
  }

  @Override
  public void a(TenantVipActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
