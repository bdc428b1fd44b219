/*
 * Dagger component that injects IdcardBindActivity, drawing on FilterModule and on the bindings
 * AppComponent exposes.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;
import dagger.Component;

@PresenterScope
@Component(modules = FilterModule.class,dependencies = AppComponent.class)
public interface IdcardBindActivityInjector2 {

    void inject(IdcardBindActivity activity);
}
