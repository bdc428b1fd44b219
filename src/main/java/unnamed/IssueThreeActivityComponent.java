package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.activity.IssueThreeActivity;

/**
 * Implemented by DaggerIssueThreeActivityComponent, which gives the activity its presenter.
 */
@ActivityScope
@czn(a = PresenterModuleE.class, b = AppComponent.class)
public interface IssueThreeActivityComponent {
    void injectIssueThreeActivity(IssueThreeActivity issueThreeActivity);
}
