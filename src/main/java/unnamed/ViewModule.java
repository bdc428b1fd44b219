package unnamed;

import dagger.Provides;

/**
 * Module of the device management screen: the screen itself, and ViewSource as its model.
 */
@ModuleDeclaration
public class ViewModule {
    private ViewHolder.View view;

    public ViewModule(ViewHolder.View view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    ViewHolder.View provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    ViewHolder.Model provideModel(ViewSource source) {
        return source;
    }
}
