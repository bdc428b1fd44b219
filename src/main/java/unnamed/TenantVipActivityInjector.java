package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TenantVipActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for TenantVipActivity. Each call takes one RentalPresenter from the provider
 * and sets it through ActivityViewModelInjector.
 */
public final class TenantVipActivityInjector implements MembersInjector<TenantVipActivity> {
  private final Provider<RentalPresenter> presenterProvider;

  public TenantVipActivityInjector(Provider<RentalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TenantVipActivity> create(
      Provider<RentalPresenter> presenterProvider) {
    return new TenantVipActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TenantVipActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
