package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;

import javax.inject.Provider;
import dagger.Component;
import dagger.MembersInjector;

/**
 * Scoped with PresenterScope, and built from MineModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = MineModule.class,dependencies = AppComponent.class)
public interface MyFragmentInjector {

    void inject(MyFragment fragment);

    /**
     * The members injector that shared this name: it sets the fragment's presenter from a
     * provider, the way this component's implementation does.
     */
    final class Members implements MembersInjector<MyFragment> {
      public Members(Provider<RentalNumberPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
      }

      private final Provider<RentalNumberPresenter> presenterProvider;

      public static MembersInjector<MyFragment> create(Provider<RentalNumberPresenter> presenterProvider) {  return new Members(presenterProvider);
    }

      @Override
      public void injectMembers(MyFragment instance) {
        // Fetches from the provider each time, so presenter sharing between fragments follows the
        // provider's scope.
        FragmentInjector.injectPresenter(instance, presenterProvider.get());
      }
    }
}
