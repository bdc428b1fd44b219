/*
 * Dagger component that injects HomeTabMobileGamesFragment, built from HomeMobileGamesModule
 * together with the provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMobileGamesFragment;
import dagger.Component;

@ActivityScope
@Component(modules = HomeMobileGamesModule.class, dependencies = AppComponent.class)
public interface HomeMobileGamesSubcomponent {
    void inject(HomeTabMobileGamesFragment fragment);
}
