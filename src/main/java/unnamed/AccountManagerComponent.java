/*
 * Declares an ActivityScope Dagger component that injects both AccountManagerActivity and
 * AccountManagerFragment from FirstModule and the objects AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountManagerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.AccountManagerFragment;
import dagger.Component;

@ActivityScope
@Component(modules = FirstModule.class, dependencies = AppComponent.class)
public interface AccountManagerComponent {
    void inject(AccountManagerActivity activity);
    void inject(AccountManagerFragment fragment);
}
