/*
 * Dagger component that injects OpenUpgradeActivity, combining OpenUpgradeModule with the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.OpenUpgradeActivity;
import dagger.Component;

@PresenterScope
@Component(modules = OpenUpgradeModule.class,dependencies = AppComponent.class)
public interface OpenUpgradeActivityInjector2 {

    void inject(OpenUpgradeActivity activity);
}
