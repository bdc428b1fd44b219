package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListOneFragment;

/**
 * Activity-scoped component that injects the first blacklist fragment from TenthModule.
 */
@ActivityScope
@InjectComponent(modules = TenthModule.class,dependencies = AppComponent.class)
public interface BlackListOneComponent {
    void inject(BlackListOneFragment fragment);
}
