package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds PublicNumberActivity as the MapQueryContract view and WxRequestPresenter as its model.
 */
@Module
public class PublicNumberModule {
    private MapQueryContract.View2 view;

    public PublicNumberModule(MapQueryContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MapQueryContract.View2 view2() {
        return view;
    }

    @ActivityScope
    @Provides
    MapQueryContract.Presenter presenter(WxRequestPresenter presenter) {
        return presenter;
    }
}
