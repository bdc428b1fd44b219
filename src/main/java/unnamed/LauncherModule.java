package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies LauncherActivity as the splash view and LauncherModel as its CouponContract.Model.
 */
@Module
public class LauncherModule {
    private CouponContract.View2 view;

    public LauncherModule(CouponContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CouponContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    CouponContract.Model provideModel(LauncherModel model) {
        return model;
    }
}
