package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.UpperAndLowerFragment;

import javax.inject.Provider;

public final class UpperAndLowerFragmentInjector implements czq<UpperAndLowerFragment> {
  public UpperAndLowerFragmentInjector(Provider<RecordListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<RecordListPresenter> presenterProvider;

  public static czq<UpperAndLowerFragment> create(Provider<RecordListPresenter> presenterProvider) {  return new UpperAndLowerFragmentInjector(presenterProvider);
}

  @Override
  public void a(UpperAndLowerFragment instance) {
    // Asks the provider on every injection, so whether fragments share one presenter depends on
    // how that provider is scoped.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
