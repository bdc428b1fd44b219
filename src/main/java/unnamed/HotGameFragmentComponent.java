/*
 * Dagger component that fills HotGameFragment's injections from TokenPostModule plus the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.HotGameFragment;
import dagger.Component;

@ActivityScope
@Component(modules = TokenPostModule.class, dependencies = AppComponent.class)
public interface HotGameFragmentComponent {
    void inject(HotGameFragment fragment);
}
