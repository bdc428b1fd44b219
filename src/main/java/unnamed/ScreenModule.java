package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds ScreenActivity as the TripleRequestContract view and GoodsGamePresenter (goods, games and
 * game choices) as its model.
 */
@Module
public class ScreenModule {
    private TripleRequestContract.View2 view;

    public ScreenModule(TripleRequestContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TripleRequestContract.View2 view2() {
        return view;
    }

    @ActivityScope
    @Provides
    TripleRequestContract.Presenter presenter(GoodsGamePresenter presenter) {
        return presenter;
    }
}
