/*
 * Dagger module for the order screen. It keeps the OrderView given at construction and binds
 * OrderModel to an injected RequestPresenterA, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleC {

    private OrderContract3.OrderView view;

    public PresenterModuleC(OrderContract3.OrderView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderContract3.OrderView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderContract3.OrderModel providePresenter(RequestPresenterA model) {
        return model;
    }

}
