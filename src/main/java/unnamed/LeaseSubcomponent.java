/*
 * Dagger component that injects LeaseFrgmentFragment, built from LeaseModule and the provision
 * methods of AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.fragment.LeaseFrgmentFragment;
import dagger.Component;

@ActivityScope
@Component(modules = LeaseModule.class, dependencies = AppComponent.class)
public interface LeaseSubcomponent {
    void inject(LeaseFrgmentFragment fragment);
}
