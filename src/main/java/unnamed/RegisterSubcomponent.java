/*
 * Dagger component that injects RegisterActivity, built from RegisterModule and the provision
 * methods of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.RegisterActivity;
import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterSubcomponent {
    void inject(RegisterActivity activity);
}
