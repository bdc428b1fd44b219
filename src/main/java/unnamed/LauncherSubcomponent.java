/*
 * Dagger component that injects LauncherActivity, built from LauncherModule and the provision
 * methods of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;
import dagger.Component;

@ActivityScope
@Component(modules = LauncherModule.class, dependencies = AppComponent.class)
public interface LauncherSubcomponent {
    void inject(LauncherActivity activity);
}
