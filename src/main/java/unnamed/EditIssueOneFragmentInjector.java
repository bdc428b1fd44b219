package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueOneFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class EditIssueOneFragmentInjector implements MembersInjector<EditIssueOneFragment> {
  public EditIssueOneFragmentInjector(Provider<AttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<AttentionPresenter> presenterProvider;

  public static MembersInjector<EditIssueOneFragment> create(Provider<AttentionPresenter> presenterProvider) {  return new EditIssueOneFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(EditIssueOneFragment instance) {
    // Asks the provider on every injection, so sharing of the presenter between fragments depends
    // on the provider's scope.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
