/*
 * Dagger component that injects FreezeMoneyListActivity, combining RecordModule with the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.FreezeMoneyListActivity;
import dagger.Component;

@PresenterScope
@Component(modules = RecordModule.class,dependencies = AppComponent.class)
public interface FreezeMoneyListActivityInjector2 {

    void inject(FreezeMoneyListActivity activity);
}
