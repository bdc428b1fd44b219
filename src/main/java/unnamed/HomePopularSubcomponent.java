/*
 * Dagger component that injects HomeTabPopularFragment, built from HomePopularModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPopularFragment;
import dagger.Component;

@ActivityScope
@Component(modules = HomePopularModule.class, dependencies = AppComponent.class)
public interface HomePopularSubcomponent {
    void inject(HomeTabPopularFragment fragment);
}
