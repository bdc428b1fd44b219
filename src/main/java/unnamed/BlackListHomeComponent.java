package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BlackListHomeActivity;

/**
 * Activity-scoped component that injects the blacklist home activity from NinthModule.
 */
@ActivityScope
@InjectComponent(modules = NinthModule.class,dependencies = AppComponent.class)
public interface BlackListHomeComponent {
    void inject(BlackListHomeActivity activity);
}
