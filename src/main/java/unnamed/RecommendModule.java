package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Binds RecommendFragment as the EmptyContract view and PresenterWithoutRequest as its model.
 */
@Module
public class RecommendModule {
    private EmptyContract.View2 view;

    public RecommendModule(EmptyContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EmptyContract.View2 view2() {
        return view;
    }

    @ActivityScope
    @Provides
    EmptyContract.Presenter presenter(PresenterWithoutRequest presenter) {
        return presenter;
    }
}
