/*
 * Dagger component that injects RecommendFragment, built from RecommendModule and the provision
 * methods of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.RecommendFragment;
import dagger.Component;

@ActivityScope
@Component(modules = RecommendModule.class, dependencies = AppComponent.class)
public interface RecommendSubcomponent {
    void inject(RecommendFragment fragment);
}
