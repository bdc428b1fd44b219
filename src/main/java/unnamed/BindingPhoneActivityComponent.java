/*
 * Dagger component contract that injects BindingPhoneActivity from FooterModule bindings plus
 * services exposed by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.BindingPhoneActivity;
import dagger.Component;

@PerActivity
@Component(modules = FooterModule.class, dependencies = AppComponent.class)
public interface BindingPhoneActivityComponent {    void inject(BindingPhoneActivity activity);
}
