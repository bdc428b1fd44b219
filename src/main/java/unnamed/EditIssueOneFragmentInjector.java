package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueOneFragment;

import javax.inject.Provider;
import dagger.Component;
import dagger.MembersInjector;

/**
 * Scoped with PresenterScope, and built from CursorModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = CursorModule.class,dependencies = AppComponent.class)
public interface EditIssueOneFragmentInjector {

    void inject(EditIssueOneFragment fragment);

    /**
     * The members injector that shared this name: it sets the fragment's presenter from a
     * provider, the way this component's implementation does.
     */
    final class Members implements MembersInjector<EditIssueOneFragment> {
      public Members(Provider<AttentionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
      }

      private final Provider<AttentionPresenter> presenterProvider;

      public static MembersInjector<EditIssueOneFragment> create(Provider<AttentionPresenter> presenterProvider) {  return new Members(presenterProvider);
    }

      @Override
      public void injectMembers(EditIssueOneFragment instance) {
        // Asks the provider on every injection, so sharing of the presenter between fragments depends
        // on the provider's scope.
        FragmentInjector.injectPresenter(instance, presenterProvider.get());
      }
    }
}
