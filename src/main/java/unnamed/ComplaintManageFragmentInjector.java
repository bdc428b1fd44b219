package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.ComplaintManageFragment;

import javax.inject.Provider;

public final class ComplaintManageFragmentInjector implements czq<ComplaintManageFragment> {
  public ComplaintManageFragmentInjector(Provider<RequestDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<RequestDataPresenter> presenterProvider;

  public static czq<ComplaintManageFragment> create(Provider<RequestDataPresenter> presenterProvider) {  return new ComplaintManageFragmentInjector(presenterProvider);
}

  @Override
  public void a(ComplaintManageFragment instance) {
    // Asks the provider on every injection, so whether fragments share one presenter depends on
    // how that provider is scoped.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
