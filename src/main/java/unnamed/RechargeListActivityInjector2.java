/*
 * Dagger component that injects RechargeListActivity using RechargeListModule plus the bindings
 * exposed by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeListActivity;
import dagger.Component;

@PresenterScope
@Component(modules = RechargeListModule.class,dependencies = AppComponent.class)
public interface RechargeListActivityInjector2 {

    void inject(RechargeListActivity activity);
}
