package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds SearchDetailsActivity as the SingleQueryContract view and GoodsSearchPresenter as its model.
 */
@Module
public class SearchDetailsModule {
    private SingleQueryContract.View2 view;

    public SearchDetailsModule(SingleQueryContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SingleQueryContract.View2 view2() {
        return view;
    }

    @ActivityScope
    @Provides
    SingleQueryContract.Presenter presenter(GoodsSearchPresenter presenter) {
        return presenter;
    }
}
