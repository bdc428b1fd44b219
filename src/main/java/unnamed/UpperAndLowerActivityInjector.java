/*
 * Fills UpperAndLowerActivity's presenter. create wraps a RecordListPresenter provider, and each
 * injectMembers call takes one presenter from it and hands it, with the activity, to
 * ActivityViewModelInjector.injectPresenter.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.UpperAndLowerActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UpperAndLowerActivityInjector implements MembersInjector<UpperAndLowerActivity> {
  private final Provider<RecordListPresenter> presenterProvider;

  public UpperAndLowerActivityInjector(Provider<RecordListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpperAndLowerActivity> create(
      Provider<RecordListPresenter> presenterProvider) {
    return new UpperAndLowerActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpperAndLowerActivity instance) {
    // The provider is asked on every call, so injecting twice requests two presenters.
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
