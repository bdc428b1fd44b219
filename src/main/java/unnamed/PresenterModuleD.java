/*
 * Dagger module for the bond screen. It keeps the BondView given at construction and binds
 * BondModel to an injected RequestPresenterB, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleD {

    private BondContract.BondView view;

    public PresenterModuleD(BondContract.BondView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BondContract.BondView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BondContract.BondModel providePresenter(RequestPresenterB model) {
        return model;
    }

}
