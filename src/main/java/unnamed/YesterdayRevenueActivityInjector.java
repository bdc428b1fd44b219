/*
 * Fills YesterdayRevenueActivity's presenter. create wraps an ItemListPresenter provider, and each
 * injectMembers call asks it once and passes the result, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class YesterdayRevenueActivityInjector implements
    MembersInjector<YesterdayRevenueActivity> {
  /**
   * Whether get() returns a new or a shared presenter is up to the provider.
   */
  private final Provider<ItemListPresenter> presenterProvider;

  public YesterdayRevenueActivityInjector(Provider<ItemListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YesterdayRevenueActivity> create(
      Provider<ItemListPresenter> presenterProvider) {
    return new YesterdayRevenueActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YesterdayRevenueActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
