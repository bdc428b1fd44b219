/*
 * Dagger members injector for GameAttributeListActivity: each injectMembers call takes a
 * LoadDataPresenter from the provider and hands it to the activity through ActivityInjector.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.GameAttributeListActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class GameAttributeListActivityInjector implements MembersInjector<GameAttributeListActivity> {
  private final Provider<LoadDataPresenter> presenterProvider;

  public GameAttributeListActivityInjector(Provider<LoadDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameAttributeListActivity> create(Provider<LoadDataPresenter> presenterProvider) {
    return new GameAttributeListActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameAttributeListActivity instance) {

    // The provider, not this class, decides whether each call gets a new or shared presenter.
    ActivityInjector.inject(instance, presenterProvider.get());
  }
}
