/*
 * Dagger component that injects RechargeActivity, drawing on RechargeModule and on the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.RechargeActivity;
import dagger.Component;

@PresenterScope
@Component(modules = RechargeModule.class,dependencies = AppComponent.class)
public interface RechargeActivityInjector2 {

    void inject(RechargeActivity activity);
}
