package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueTwoFragment;

import javax.inject.Provider;
import dagger.Component;
import dagger.MembersInjector;

/**
 * Scoped with PresenterScope, and built from NodeModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = NodeModule.class,dependencies = AppComponent.class)
public interface EditIssueTwoFragmentInjector {

    void inject(EditIssueTwoFragment fragment);

    /**
     * The members injector that shared this name: it sets the fragment's presenter from a
     * provider, the way this component's implementation does.
     */
    final class Members implements MembersInjector<EditIssueTwoFragment> {
      public Members(Provider<ImageUploadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
      }

      private final Provider<ImageUploadPresenter> presenterProvider;

      public static MembersInjector<EditIssueTwoFragment> create(Provider<ImageUploadPresenter> presenterProvider) {  return new Members(presenterProvider);
    }

      @Override
      public void injectMembers(EditIssueTwoFragment instance) {
        // Asks the provider on every injection, so whether fragments share one presenter depends on
        // how that provider is scoped.
        FragmentInjector.injectPresenter(instance, presenterProvider.get());
      }
    }
}
