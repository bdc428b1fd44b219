package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssuePublicFragment;

import javax.inject.Provider;

/**
 * Gives IssuePublicFragment an OrderPresenter6 through FragmentInjector. The provider is asked
 * again on every injection.
 */
@SuppressWarnings("all")
public final class IssuePublicFragmentMembersInjector implements czq<IssuePublicFragment> {
	  private final Provider<OrderPresenter6> dependencyProvider;

	  public IssuePublicFragmentMembersInjector(Provider<OrderPresenter6> dependencyProvider) {
	    this.dependencyProvider = dependencyProvider;
	  }

	  public static czq<IssuePublicFragment> create(
	      Provider<OrderPresenter6> dependencyProvider) {
	    return new IssuePublicFragmentMembersInjector(dependencyProvider);
	  }

	  @Override
	  public void a(IssuePublicFragment instance) {
	    FragmentInjector.injectFragment(instance, dependencyProvider.get());
	  }
	}
