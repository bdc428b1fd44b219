package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;

/**
 * Implemented by DaggerIssueTwoPageFragmentComponent, which gives the fragment its presenter.
 */
@ActivityScope
@czn(a = PresenterModuleF.class, b = AppComponent.class)
public interface IssueTwoPageFragmentComponent {
    void injectIssueTwoPageFragment(IssueTwoPageFragment issueTwoPageFragment);
}
