/*
 * Dagger component that injects HomeTabMoviesFragment, built from HomeMoviesModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeTabMoviesFragment;
import dagger.Component;

@ActivityScope
@Component(modules = HomeMoviesModule.class, dependencies = AppComponent.class)
public interface HomeMoviesSubcomponent {
    void inject(HomeTabMoviesFragment fragment);
}
