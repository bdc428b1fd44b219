/*
 * Supplies the OrderContract2.View2 passed to the constructor and exposes the injected
 * HomeListPresenter as OrderContract2.Model, both bound under PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class FooterModule {
    private OrderContract2.View2 view;

    public FooterModule(OrderContract2.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    OrderContract2.View2 provideFooter() {
        return view;
    }

    @Provides
    @PresenterScope
    OrderContract2.Model provideFooterAdapter(HomeListPresenter presenter) {
        return presenter;
    }
}
