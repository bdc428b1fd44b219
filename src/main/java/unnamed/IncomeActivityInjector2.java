/*
 * Dagger component that injects IncomeActivity using EventModule plus the bindings exposed by
 * AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.IncomeActivity;
import dagger.Component;

@PresenterScope
@Component(modules = EventModule.class,dependencies = AppComponent.class)
public interface IncomeActivityInjector2 {

    void inject(IncomeActivity activity);
}
