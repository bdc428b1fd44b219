/*
 * Backs the OrderContract2.Model binding of FooterModule. Each get() pulls a HomeListPresenter
 * from its provider and passes it to provideFooterAdapter, which returns it unchanged as the
 * model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FooterModule_ProvideFooterAdapterFactory implements Factory<OrderContract2.Model> {

    private final FooterModule module;
    private final Provider<HomeListPresenter> homeListPresenterProvider;

    public FooterModule_ProvideFooterAdapterFactory(FooterModule module, Provider<HomeListPresenter> homeListPresenterProvider) {
        this.module = module;
        this.homeListPresenterProvider = homeListPresenterProvider;
    }


    @Override
    public OrderContract2.Model get() {
        return provideFooterAdapter();
    }

    public OrderContract2.Model provideFooterAdapter() {
        // A null result throws a NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(
        module.provideFooterAdapter(homeListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderContract2.Model> create(FooterModule module, Provider<HomeListPresenter> homeListPresenterProvider) {
        return new FooterModule_ProvideFooterAdapterFactory(module, homeListPresenterProvider);
    }

     /**
      * Direct route with no null check, for callers that already hold the module and the
      * presenter.
      */
     public static OrderContract2.Model proxyProvideFooterAdapter(FooterModule instance, HomeListPresenter presenter) {
        return instance.provideFooterAdapter(presenter);
    }
}
