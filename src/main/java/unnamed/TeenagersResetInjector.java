/*
 * Dagger component that builds activity-scoped objects from CacheModule and from the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersResetActivity;
import dagger.Component;

@ActivityScope
@Component(modules = CacheModule.class, dependencies = AppComponent.class)

public interface TeenagersResetInjector {
    void inject(TeenagersResetActivity activity);
}
