/*
 * Dagger component that injects LoginVerifiActivity, built from LoginVerifyModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginVerifiActivity;
import dagger.Component;

@ActivityScope
@Component(modules = LoginVerifyModule.class, dependencies = AppComponent.class)
public interface LoginVerifySubcomponent {
    void inject(LoginVerifiActivity activity);
}
