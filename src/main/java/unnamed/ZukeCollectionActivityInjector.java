/*
 * Fills ZukeCollectionActivity's presenter. create wraps a WithdrawPresenter2 provider, and each
 * injectMembers call takes one presenter from it and hands it, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ZukeCollectionActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ZukeCollectionActivityInjector
    implements MembersInjector<ZukeCollectionActivity> {
  private final Provider<WithdrawPresenter2> presenterProvider;

  public ZukeCollectionActivityInjector(Provider<WithdrawPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZukeCollectionActivity> create(
      Provider<WithdrawPresenter2> presenterProvider) {
    return new ZukeCollectionActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZukeCollectionActivity instance) {
    // The provider is asked on every call, so injecting twice requests two presenters.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
