/*
 * Activity-scoped Dagger component that injects a ZuHaoMobileGameFragment from MapPostSecondModule
 * plus the bindings AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ZuHaoMobileGameFragment;
import dagger.Component;

@ActivityScope
@Component(modules = MapPostSecondModule.class, dependencies = AppComponent.class)
public interface ZuHaoMobileGameFragmentComponent {
    void inject(ZuHaoMobileGameFragment fragment);
}
