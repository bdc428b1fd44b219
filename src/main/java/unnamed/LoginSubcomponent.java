/*
 * Dagger component that injects LoginActivity, built from LoginModule and the provision methods of
 * AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginSubcomponent {
    void inject(LoginActivity activity);
}
