package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.ToppingRecordActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for ToppingRecordActivity. Each call to a(...) takes one PropsListPresenter
 * from the provider and sets it through ActivityViewModelInjector.
 */
public final class ToppingRecordActivityInjector implements MembersInjector<ToppingRecordActivity> {
  private final Provider<PropsListPresenter> presenterProvider;

  public ToppingRecordActivityInjector(Provider<PropsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ToppingRecordActivity> create(
      Provider<PropsListPresenter> presenterProvider) {
    return new ToppingRecordActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ToppingRecordActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
