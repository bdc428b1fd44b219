/*
 * Dagger component that injects HomeActivityActivity, built from HomeActivityModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import dagger.Component;

@ActivityScope
@Component(modules = HomeActivityModule.class, dependencies = AppComponent.class)
public interface HomeActivitySubcomponent {
    void inject(HomeActivityActivity activity);
}
