/*
 * Dagger component that injects DeviceManageActivity using ViewModule plus the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.DeviceManageActivity;
import dagger.Component;

@PresenterScope
@Component(modules = ViewModule.class,dependencies = AppComponent.class)
public interface DeviceManageActivityInjector2 {

    void inject(DeviceManageActivity activity);
}
