package unnamed;

import dagger.Provides;

/**
 * Module of the customer service screen: the screen itself, and SessionSource as its model.
 */
@ModuleDeclaration
public class SessionModule {
    private SessionHolder.View view;

    public SessionModule(SessionHolder.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    SessionHolder.View provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    SessionHolder.Model provideModel(SessionSource source) {
        return source;
    }
}
