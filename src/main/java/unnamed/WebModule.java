/*
 * Dagger module that hands out the view it was built with and returns the injected WebRepository
 * as the presenter, both scoped to the activity component.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {
    private ResponseBodyContract.View2 value;

    public WebModule(ResponseBodyContract.View2 value) {
        this.value = value;
    }

    @ActivityScope
    @Provides
    ResponseBodyContract.View2 provideView() {
        return value;
    }

    @ActivityScope
    @Provides
    ResponseBodyContract.Presenter providePresenter(WebRepository repo) {
        return repo;
    }
}
