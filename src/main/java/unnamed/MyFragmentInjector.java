package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class MyFragmentInjector implements MembersInjector<MyFragment> {
  public MyFragmentInjector(Provider<RentalNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  private final Provider<RentalNumberPresenter> presenterProvider;

  public static MembersInjector<MyFragment> create(Provider<RentalNumberPresenter> presenterProvider) {  return new MyFragmentInjector(presenterProvider);
}

  @Override
  public void injectMembers(MyFragment instance) {
    // Fetches from the provider each time, so presenter sharing between fragments follows the
    // provider's scope.
    FragmentInjector.injectPresenter(instance, presenterProvider.get());
  }

}
