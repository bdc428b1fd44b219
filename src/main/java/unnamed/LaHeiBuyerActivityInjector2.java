/*
 * Dagger component that injects LaHeiBuyerActivity using LaHeiBuyerModule plus the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.LaHeiBuyerActivity;
import dagger.Component;

@PresenterScope
@Component(modules = LaHeiBuyerModule.class,dependencies = AppComponent.class)
public interface LaHeiBuyerActivityInjector2 {

    void inject(LaHeiBuyerActivity activity);
}
