/*
 * Dagger component that injects HistoryIncomeActivity from ImageModule together with the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.HistoryIncomeActivity;
import dagger.Component;

@PresenterScope
@Component(modules = ImageModule.class,dependencies = AppComponent.class)
public interface HistoryIncomeActivityInjector2 {

    void inject(HistoryIncomeActivity activity);
}
