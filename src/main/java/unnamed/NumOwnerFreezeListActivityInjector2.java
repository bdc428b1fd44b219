/*
 * Dagger component that injects NumOwnerFreezeListActivity from NumOwnerFreezeListModule together
 * with the bindings AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerFreezeListActivity;
import dagger.Component;

@PresenterScope
@Component(modules = NumOwnerFreezeListModule.class,dependencies = AppComponent.class)
public interface NumOwnerFreezeListActivityInjector2 {

    void inject(NumOwnerFreezeListActivity activity);
}
