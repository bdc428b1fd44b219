package unnamed;

import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;

/**
 * Activity-scoped component for ScreenActivity, built from ScreenModule and AppComponent.
 */
@ActivityScope
@Component(modules = ScreenModule.class, dependencies = AppComponent.class)
public interface ScreenSubcomponent {
    void inject(ScreenActivity activity);
}
