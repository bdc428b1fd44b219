/*
 * Fills SalerOrderActivity's presenter. create wraps a SalerOrderPresenter provider, and each
 * injectMembers call asks it once and passes the result, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SalerOrderActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SalerOrderActivityInjector implements MembersInjector<SalerOrderActivity> {
  /**
   * Whether get() returns a new or a shared presenter is up to the provider.
   */
  private final Provider<SalerOrderPresenter> presenterProvider;

  public SalerOrderActivityInjector(Provider<SalerOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SalerOrderActivity> create(Provider<SalerOrderPresenter> presenterProvider) {
    return new SalerOrderActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SalerOrderActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
