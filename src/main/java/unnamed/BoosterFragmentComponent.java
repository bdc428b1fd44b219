/*
 * Dagger component, activity-scoped, that combines SubmitModule with AppComponent to inject a
 * BoosterFragment.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.BoosterFragment;
import dagger.Component;

@ActivityScope
@Component(modules = SubmitModule.class, dependencies = AppComponent.class)
public interface BoosterFragmentComponent {
    void inject(BoosterFragment fragment);
}
