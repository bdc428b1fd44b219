package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueOneFragment;

/**
 * Scoped with PresenterScope, and built from CursorModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = CursorModule.class,dependencies = AppComponent.class)
public interface EditIssueOneFragmentInjector {

    void inject(EditIssueOneFragment fragment);
}
