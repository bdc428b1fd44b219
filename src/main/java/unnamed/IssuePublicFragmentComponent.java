package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssuePublicFragment;

/**
 * Implemented by DaggerIssuePublicFragmentComponent, which gives the fragment its presenter.
 */
@ActivityScope
@czn(a = PresenterModuleD.class, b = AppComponent.class)
public interface IssuePublicFragmentComponent {
    void injectIssuePublicFragment(IssuePublicFragment issuePublicFragment);
}
