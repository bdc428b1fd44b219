/*
 * Injects an IssueFragment by fetching a CollectionPresenter from the given provider and passing
 * both to FragmentInjector. The static create is a shorthand for the constructor.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings("all")
public final class IssueFragmentMembersInjector implements MembersInjector<IssueFragment> {
	  private final Provider<CollectionPresenter> dependencyProvider;

	  public IssueFragmentMembersInjector(Provider<CollectionPresenter> dependencyProvider) {
	    this.dependencyProvider = dependencyProvider;
	  }

	  public static MembersInjector<IssueFragment> create(
	      Provider<CollectionPresenter> dependencyProvider) {
	    return new IssueFragmentMembersInjector(dependencyProvider);
	  }

	  @Override
	  public void injectMembers(IssueFragment instance) {
	    // get is called on every injection, so whether several fragments share one presenter
	    // depends entirely on the provider passed in.
	    FragmentInjector.injectFragment(instance, dependencyProvider.get());
	  }
	}
