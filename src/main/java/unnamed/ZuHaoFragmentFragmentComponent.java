/*
 * Activity-scoped Dagger component that injects a ZuHaoFragmentFragment from ScreenModule2 plus
 * AppComponent's exposed bindings.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ZuHaoFragmentFragment;
import dagger.Component;

@ActivityScope
@Component(modules = ScreenModule2.class, dependencies = AppComponent.class)
public interface ZuHaoFragmentFragmentComponent {
    void inject(ZuHaoFragmentFragment fragment);
}
