/*
 * Injects an IssuePublicFragment by taking an OrderPresenter6 from the stored provider and passing
 * both to FragmentInjector. The static create is a shorthand for the constructor.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssuePublicFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings("all")
public final class IssuePublicFragmentMembersInjector implements MembersInjector<IssuePublicFragment> {
	  private final Provider<OrderPresenter6> dependencyProvider;

	  public IssuePublicFragmentMembersInjector(Provider<OrderPresenter6> dependencyProvider) {
	    this.dependencyProvider = dependencyProvider;
	  }

	  public static MembersInjector<IssuePublicFragment> create(
	      Provider<OrderPresenter6> dependencyProvider) {
	    return new IssuePublicFragmentMembersInjector(dependencyProvider);
	  }

	  @Override
	  public void injectMembers(IssuePublicFragment instance) {
	    // Calls get on each injection, so whether fragments share a presenter depends on the
	    // provider passed in.
	    FragmentInjector.injectFragment(instance, dependencyProvider.get());
	  }
	}
