/*
 * Dagger component that injects NotiSetupActivity, drawing on NotiSetupModule and on the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.NotiSetupActivity;
import dagger.Component;

@PresenterScope
@Component(modules = NotiSetupModule.class,dependencies = AppComponent.class)
public interface NotiSetupActivityInjector2 {

    void inject(NotiSetupActivity activity);
}
