package unnamed;

import dagger.Provides;

/**
 * Module of the owner's goods details: the screen itself, and ThemeSource as its model.
 */
@ModuleDeclaration
public class ThemeModule {
    private ThemeHolder.ThemeView view;

    public ThemeModule(ThemeHolder.ThemeView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    ThemeHolder.ThemeView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    ThemeHolder.ThemeModel provideModel(ThemeSource source) {
        return source;
    }
}
