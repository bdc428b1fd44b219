/*
 * Declares an ActivityScope Dagger component injecting AccountTotalRevenueActivity from
 * SecondModule and the objects AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.AccountTotalRevenueActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SecondModule.class, dependencies = AppComponent.class)
public interface AccountTotalRevenueComponent {
    void inject(AccountTotalRevenueActivity activity);

}
