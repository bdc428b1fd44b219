package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for ToppingActivity. Each call takes one OrderDetailPresenter from the provider and
 * sets it through ActivityViewModelInjector.
 */
public final class ToppingActivityInjector implements MembersInjector<ToppingActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public ToppingActivityInjector(Provider<OrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToppingActivity> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new ToppingActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToppingActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
