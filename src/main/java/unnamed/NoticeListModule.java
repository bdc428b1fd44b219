package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds NoticeListActivity as the StringQueryContract view and NoticeListModel as its model.
 */
@Module
public class NoticeListModule {
    private StringQueryContract.View2 view;

    public NoticeListModule(StringQueryContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StringQueryContract.View2 provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    StringQueryContract.Presenter provideModel(NoticeListModel model) {
        return model;
    }
}
