package unnamed;

import dagger.Provides;

/**
 * Supplies the order detail view and exposes NewsPresenter as FollowContract.Model within
 * one presenter scope.
 */
@ModuleDeclaration
public class DetailModule {
    private FollowContract.View2 view;

    public DetailModule(FollowContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    FollowContract.View2 provideDetail() {
        return view;
    }

    @Provides
    @PresenterScope
    FollowContract.Model provideDetailAdapter(NewsPresenter presenter) {
        return presenter;
    }
}
