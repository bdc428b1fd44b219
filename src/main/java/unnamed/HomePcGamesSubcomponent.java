/*
 * Dagger component that injects HomeTabPcGamesFragment, built from HomePcGamesModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabPcGamesFragment;
import dagger.Component;

@ActivityScope
@Component(modules = HomePcGamesModule.class, dependencies = AppComponent.class)
public interface HomePcGamesSubcomponent {
    void inject(HomeTabPcGamesFragment fragment);
}
