/*
 * Dagger component contract that injects AddZuHaoOrderActivity from ResultModule bindings plus
 * services exposed by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.AddZuHaoOrderActivity;
import dagger.Component;

@PerActivity
@Component(modules = ResultModule.class, dependencies = AppComponent.class)
public interface AddZuHaoOrderActivityComponent {    void inject(AddZuHaoOrderActivity activity);
}
