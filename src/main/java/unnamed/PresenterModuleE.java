/*
 * Dagger module for the return screen. It keeps the ReturnView given at construction and binds
 * ReturnModel to an injected RequestPresenterC, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleE {

    private ReturnContract.ReturnView view;

    public PresenterModuleE(ReturnContract.ReturnView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReturnContract.ReturnView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReturnContract.ReturnModel providePresenter(RequestPresenterC model) {
        return model;
    }

}
