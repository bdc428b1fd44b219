/*
 * Dagger component that injects NumOwnerCollectionActivity using NumOwnerCollectionModule plus the
 * bindings that AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.NumOwnerCollectionActivity;
import dagger.Component;

@PresenterScope
@Component(modules = NumOwnerCollectionModule.class,dependencies = AppComponent.class)
public interface NumOwnerCollectionActivityInjector2 {

    void inject(NumOwnerCollectionActivity activity);
}
