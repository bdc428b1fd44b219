/*
 * Dagger members injector for PayBondActivity: each injectMembers call takes a MessagePresenter2
 * from the provider and sets it through ActivityInjector.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.PayBondActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PayBondActivityInjector implements MembersInjector<PayBondActivity> {
  private final Provider<MessagePresenter2> presenterProvider;

  public PayBondActivityInjector(Provider<MessagePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayBondActivity> create(Provider<MessagePresenter2> presenterProvider) {
    return new PayBondActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayBondActivity instance) {

    // Sharing of the presenter across calls depends on the provider passed in.
    ActivityInjector.inject(instance, presenterProvider.get());
  }
}
