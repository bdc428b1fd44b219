/*
 * Dagger module that hands out the view it was built with and returns the injected
 * WebviewRepository as the presenter, both scoped to the activity component.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class WebviewModule {
    private ResponseBodyContract2.View2 value;

    public WebviewModule(ResponseBodyContract2.View2 value) {
        this.value = value;
    }

    @ActivityScope
    @Provides
    ResponseBodyContract2.View2 provideView() {
        return value;
    }

    @ActivityScope
    @Provides
    ResponseBodyContract2.Presenter providePresenter(WebviewRepository repo) {
        return repo;
    }
}
