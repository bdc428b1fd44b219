package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;

/**
 * Injection entry point for IssueOnePageFragment, which takes the fragment to fill.
 */
@ActivityScope
@czn(a = PresenterModuleC.class, b = AppComponent.class)
public interface IssueOnePageFragmentComponent {
    void injectIssueOnePageFragment(IssueOnePageFragment issueOnePageFragment);
}
