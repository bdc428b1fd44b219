/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleD and AppComponent to
 * inject IssuePublicFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssuePublicFragment;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleD.class, dependencies = AppComponent.class)
public interface IssuePublicFragmentComponent {
    void injectIssuePublicFragment(IssuePublicFragment issuePublicFragment);
}
