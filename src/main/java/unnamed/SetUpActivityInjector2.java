/*
 * Dagger component that injects SetUpActivity using ConfigModule plus the bindings exposed by
 * AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.SetUpActivity;
import dagger.Component;

@PresenterScope
@Component(modules = ConfigModule.class,dependencies = AppComponent.class)
public interface SetUpActivityInjector2 {

    void inject(SetUpActivity activity);
}
