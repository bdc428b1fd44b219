/*
 * Dagger component that injects IncomeStatisticsActivity, combining MenuModule with the bindings
 * that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.IncomeStatisticsActivity;
import dagger.Component;

@PresenterScope
@Component(modules = MenuModule.class,dependencies = AppComponent.class)
public interface IncomeStatisticsActivityInjector2 {

    void inject(IncomeStatisticsActivity activity);
}
