/*
 * Dagger component contract that injects BackPasswordActivity from HeaderModule bindings plus
 * services exposed by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.BackPasswordActivity;
import dagger.Component;

@PerActivity
@Component(modules = HeaderModule.class, dependencies = AppComponent.class)
public interface BackPasswordActivityComponent {    void inject(BackPasswordActivity activity);
}
