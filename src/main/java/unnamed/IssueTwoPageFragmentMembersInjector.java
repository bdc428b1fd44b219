/*
 * Injects an IssueTwoPageFragment by obtaining an UploadPresenter from the stored provider and
 * passing both to FragmentInjector. The static create is a shorthand for the constructor.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings("all")
public final class IssueTwoPageFragmentMembersInjector implements MembersInjector<IssueTwoPageFragment> {
	  private final Provider<UploadPresenter> dependencyProvider;

	  public IssueTwoPageFragmentMembersInjector(Provider<UploadPresenter> dependencyProvider) {
	    this.dependencyProvider = dependencyProvider;
	  }

	  public static MembersInjector<IssueTwoPageFragment> create(
	      Provider<UploadPresenter> dependencyProvider) {
	    return new IssueTwoPageFragmentMembersInjector(dependencyProvider);
	  }

	  @Override
	  public void injectMembers(IssueTwoPageFragment instance) {
	    // get runs on each injection, so presenter sharing across fragments depends only on the
	    // provider supplied.
	    FragmentInjector.injectFragment(instance, dependencyProvider.get());
	  }
	}
