package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueTwoFragment;

/**
 * Scoped with PresenterScope, and built from NodeModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = NodeModule.class,dependencies = AppComponent.class)
public interface EditIssueTwoFragmentInjector {

    void inject(EditIssueTwoFragment fragment);
}
