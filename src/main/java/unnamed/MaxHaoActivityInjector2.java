/*
 * Dagger component that injects MaxHaoActivity from MaxHaoModule and the bindings exposed by
 * AppComponent.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.MaxHaoActivity;
import dagger.Component;

@PresenterScope
@Component(modules = MaxHaoModule.class,dependencies = AppComponent.class)
public interface MaxHaoActivityInjector2 {

    void inject(MaxHaoActivity activity);
}
