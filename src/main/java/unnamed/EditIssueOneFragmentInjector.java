package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueOneFragment;

import javax.inject.Provider;

public final class EditIssueOneFragmentInjector implements czq<EditIssueOneFragment> {
  public EditIssueOneFragmentInjector(Provider<AttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<AttentionPresenter> presenterProvider;

  public static czq<EditIssueOneFragment> create(Provider<AttentionPresenter> presenterProvider) {  return new EditIssueOneFragmentInjector(presenterProvider);
}

  @Override
  public void a(EditIssueOneFragment instance) {
    // Asks the provider on every injection, so sharing of the presenter between fragments depends
    // on the provider's scope.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
