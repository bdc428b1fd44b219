/*
 * Dagger component that injects IncomeDetailsActivity from QueryModule together with the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.IncomeDetailsActivity;
import dagger.Component;

@PresenterScope
@Component(modules = QueryModule.class,dependencies = AppComponent.class)
public interface IncomeDetailsActivityInjector2 {

    void inject(IncomeDetailsActivity activity);
}
