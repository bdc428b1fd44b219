/*
 * Declares a Dagger component in ActivityScope, built from PresenterModuleB and AppComponent,
 * through which one graph injects both IssueActivity and IssueFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFragment;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleB.class, dependencies = AppComponent.class)
public interface IssueComponent {
    void injectIssueActivity(IssueActivity issueActivity);

    void injectIssueFragment(IssueFragment issueFragment);
}
