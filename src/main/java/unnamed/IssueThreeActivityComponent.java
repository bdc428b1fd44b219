/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleE and AppComponent to
 * inject IssueThreeActivity.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueThreeActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleE.class, dependencies = AppComponent.class)
public interface IssueThreeActivityComponent {
    void injectIssueThreeActivity(IssueThreeActivity issueThreeActivity);
}
