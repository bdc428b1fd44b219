package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.YesterdayRevenueActivity;

import javax.inject.Provider;

/**
 * Members injector for YesterdayRevenueActivity. Each call to a(...) takes one ItemListPresenter
 * from the provider and sets it through ActivityViewModelInjector.
 */
public final class YesterdayRevenueActivityInjector implements
    czq<YesterdayRevenueActivity> {
  private final Provider<ItemListPresenter> presenterProvider;

  public YesterdayRevenueActivityInjector(Provider<ItemListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static czq<YesterdayRevenueActivity> create(
      Provider<ItemListPresenter> presenterProvider) {
    return new YesterdayRevenueActivityInjector(presenterProvider);
  }

  @Override
  public void a(YesterdayRevenueActivity instance) {
    ActivityViewModelInjector.injectPresenter(instance, presenterProvider.get());
  }
}
