/*
 * Dagger component that injects HomeFragmentFragment, built from HomeFragmentModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;
import dagger.Component;

@ActivityScope
@Component(modules = HomeFragmentModule.class, dependencies = AppComponent.class)
public interface HomeFragmentSubcomponent {
    void inject(HomeFragmentFragment fragment);
}
