/*
 * Dagger component that injects ScreenActivity, built from ScreenModule and the provision methods
 * of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import dagger.Component;

@ActivityScope
@Component(modules = ScreenModule.class, dependencies = AppComponent.class)
public interface ScreenSubcomponent {
    void inject(ScreenActivity activity);
}
