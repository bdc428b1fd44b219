package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds RedEnvelopesTransparentActivity as the MapQueryContract2 view and PlatformPackagePresenter as its model.
 */
@Module
public class ActivityModule2 {
    private MapQueryContract2.View2 view;

    public ActivityModule2(MapQueryContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MapQueryContract2.View2 view2() {
        return view;
    }

    @ActivityScope
    @Provides
    MapQueryContract2.Presenter presenter(PlatformPackagePresenter presenter) {
        return presenter;
    }
}
