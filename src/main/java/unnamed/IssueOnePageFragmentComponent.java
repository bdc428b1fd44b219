/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleC and AppComponent to
 * inject IssueOnePageFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleC.class, dependencies = AppComponent.class)
public interface IssueOnePageFragmentComponent {
    void injectIssueOnePageFragment(IssueOnePageFragment issueOnePageFragment);
}
