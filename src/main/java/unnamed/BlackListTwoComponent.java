package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.fragment.BlackListTwoFragment;

/**
 * Activity-scoped component that injects the second blacklist fragment from EleventhModule.
 */
@ActivityScope
@InjectComponent(modules = EleventhModule.class,dependencies = AppComponent.class)
public interface BlackListTwoComponent {
    void inject(BlackListTwoFragment fragment);
}
