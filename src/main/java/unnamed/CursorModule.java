package unnamed;

import dagger.Provides;

/**
 * Module of the first step of editing a listing: the step itself, and CursorSource as its model.
 */
@ModuleDeclaration
public class CursorModule {
    private CursorHolder.View view;

    public CursorModule(CursorHolder.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    CursorHolder.View provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    CursorHolder.Model provideModel(CursorSource source) {
        return source;
    }
}
