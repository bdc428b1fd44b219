package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for TenantVipActivity. Each call takes one TenantVipViewModel from the provider
 * and sets it through ActivityViewModelInjector.
 */
public final class TenantVipActivityInjector implements MembersInjector<TenantVipActivity> {
  private final Provider<TenantVipViewModel> presenterProvider;

  public TenantVipActivityInjector(Provider<TenantVipViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TenantVipActivity> create(
      Provider<TenantVipViewModel> presenterProvider) {
    return new TenantVipActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TenantVipActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
