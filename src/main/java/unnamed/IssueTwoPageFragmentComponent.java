/*
 * Declares a Dagger component in ActivityScope that uses PresenterModuleF and AppComponent to
 * inject IssueTwoPageFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;
import dagger.Component;

@ActivityScope
@Component(modules = PresenterModuleF.class, dependencies = AppComponent.class)
public interface IssueTwoPageFragmentComponent {
    void injectIssueTwoPageFragment(IssueTwoPageFragment issueTwoPageFragment);
}
