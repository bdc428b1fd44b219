package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueTwoFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class EditIssueTwoFragmentInjector implements MembersInjector<EditIssueTwoFragment> {
  public EditIssueTwoFragmentInjector(Provider<ImageUploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<ImageUploadPresenter> presenterProvider;

  public static MembersInjector<EditIssueTwoFragment> create(Provider<ImageUploadPresenter> presenterProvider) {  return new EditIssueTwoFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(EditIssueTwoFragment instance) {
    // Asks the provider on every injection, so whether fragments share one presenter depends on
    // how that provider is scoped.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
