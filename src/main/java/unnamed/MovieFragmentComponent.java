/*
 * Dagger component that injects MovieFragment using MapPostAltModule plus what AppComponent
 * exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.MovieFragment;
import dagger.Component;

@ActivityScope
@Component(modules = MapPostAltModule.class, dependencies = AppComponent.class)
public interface MovieFragmentComponent {
    void inject(MovieFragment fragment);
}
