package unnamed;

import dagger.Provides;

/**
 * Module of the real-name binding screen: the screen itself, and FilterSource as its model.
 */
@ModuleDeclaration
public class FilterModule {
    private FilterHolder.FilterView view;

    public FilterModule(FilterHolder.FilterView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    FilterHolder.FilterView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    FilterHolder.FilterModel provideModel(FilterSource source) {
        return source;
    }
}
