package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.AccountManagerFragment;

/**
 * Activity-scoped; injects both the account manager activity and its fragment from FirstModule.
 */
@ActivityScope
@InjectComponent(modules = FirstModule.class, dependencies = AppComponent.class)
public interface AccountManagerComponent {
    void inject(AccountManagerActivity activity);
    void inject(AccountManagerFragment fragment);
}
