package unnamed;

import dagger.Provides;

/**
 * Module of the feedback screen: the screen itself, and LayoutSource as its model.
 */
@ModuleDeclaration
public class LayoutModule {
    private LayoutHolder.LayoutView view;

    public LayoutModule(LayoutHolder.LayoutView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    LayoutHolder.LayoutView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    LayoutHolder.LayoutModel provideModel(LayoutSource source) {
        return source;
    }
}
