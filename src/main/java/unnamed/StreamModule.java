package unnamed;

import dagger.Provides;

/**
 * Module of the edit-listing screen: the screen itself, and StreamSource as its model.
 */
@ModuleDeclaration
public class StreamModule {
    private StreamHolder.View view;

    public StreamModule(StreamHolder.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    StreamHolder.View provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    StreamHolder.Model provideModel(StreamSource source) {
        return source;
    }
}
