/*
 * Dagger component, activity-scoped, that combines MapPostModule with AppComponent to inject a
 * ComputerGameFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ComputerGameFragment;
import dagger.Component;

@ActivityScope
@Component(modules = MapPostModule.class, dependencies = AppComponent.class)
public interface ComputerGameFragmentComponent {
    void inject(ComputerGameFragment fragment);
}
