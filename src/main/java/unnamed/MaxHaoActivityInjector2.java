package unnamed;

import com.solrovan.ne.rentalnumber.mine.ui.activity.MaxHaoActivity;

/**
 * Scoped with PresenterScope, and built from MaxHaoModule plus an AppComponent dependency.
 */
@PresenterScope
@Component(modules = MaxHaoModule.class,dependencies = AppComponent.class)
public interface MaxHaoActivityInjector2 {

    void inject(MaxHaoActivity activity);
}
