package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;

/**
 * Scoped with PresenterScope, and built from MineModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = MineModule.class,dependencies = AppComponent.class)
public interface MyFragmentInjector {

    void inject(MyFragment fragment);
}
