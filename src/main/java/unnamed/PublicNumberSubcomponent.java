/*
 * Dagger component that injects PublicNumberActivity, built from PublicNumberModule and the
 * provision methods that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.PublicNumberActivity;
import dagger.Component;

@ActivityScope
@Component(modules = PublicNumberModule.class, dependencies = AppComponent.class)
public interface PublicNumberSubcomponent {
    void inject(PublicNumberActivity activity);
}
