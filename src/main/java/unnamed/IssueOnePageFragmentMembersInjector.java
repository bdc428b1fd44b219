/*
 * Injects an IssueOnePageFragment by pulling an AttentionPresenter2 from the given provider and
 * handing both to FragmentInjector. The static create simply wraps the constructor.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings("all")
public final class IssueOnePageFragmentMembersInjector implements MembersInjector<IssueOnePageFragment> {
	  private final Provider<AttentionPresenter2> dependencyProvider;

	  public IssueOnePageFragmentMembersInjector(Provider<AttentionPresenter2> dependencyProvider) {
	    this.dependencyProvider = dependencyProvider;
	  }

	  public static MembersInjector<IssueOnePageFragment> create(
	      Provider<AttentionPresenter2> dependencyProvider) {
	    return new IssueOnePageFragmentMembersInjector(dependencyProvider);
	  }

	  @Override
	  public void injectMembers(IssueOnePageFragment instance) {
	    // A fresh get happens on each injection, so whether the presenter is shared is decided by
	    // the provider passed in.
	    FragmentInjector.injectFragment(instance, dependencyProvider.get());
	  }
	}
