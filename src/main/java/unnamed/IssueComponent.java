package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFragment;

/**
 * One component injects both the issue activity and its fragment.
 */
@ActivityScope
@czn(a = PresenterModuleB.class, b = AppComponent.class)
public interface IssueComponent {
    void injectIssueActivity(IssueActivity issueActivity);

    void injectIssueFragment(IssueFragment issueFragment);
}
