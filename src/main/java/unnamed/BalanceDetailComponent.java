/*
 * Declares an ActivityScope Dagger component injecting BalanceDetailActivity from FifthModule plus
 * what AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.BalanceDetailActivity;
import dagger.Component;

@ActivityScope
@Component(modules = FifthModule.class, dependencies = AppComponent.class)
public interface BalanceDetailComponent  {
    void inject(BalanceDetailActivity activity);
}
