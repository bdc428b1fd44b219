/*
 * Dagger component contract that injects CommonProblemActivity from ItemModule bindings plus
 * services exposed by AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.CommonProblemActivity;
import dagger.Component;

@PerActivity
@Component(modules = ItemModule.class, dependencies = AppComponent.class)
public interface CommonProblemActivityComponent {    void inject(CommonProblemActivity activity);
}
