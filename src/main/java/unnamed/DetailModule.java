package unnamed;

import dagger.Provides;

/**
 * Supplies the order detail view and exposes NewsPresenter as OrderDetailContract.OrderApi within
 * one presenter scope.
 */
@ModuleDeclaration
public class DetailModule {
    private OrderDetailContract.OrderView view;

    public DetailModule(OrderDetailContract.OrderView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    OrderDetailContract.OrderView provideDetail() {
        return view;
    }

    @Provides
    @PresenterScope
    OrderDetailContract.OrderApi provideDetailAdapter(NewsPresenter presenter) {
        return presenter;
    }
}
