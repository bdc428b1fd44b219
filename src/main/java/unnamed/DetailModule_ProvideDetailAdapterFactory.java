package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrderDetailContract.OrderApi by passing the NewsPresenter from its provider to the
 * module.
 */
public final class DetailModule_ProvideDetailAdapterFactory implements Factory<OrderDetailContract.OrderApi> {

    private final DetailModule module;
    private final Provider<NewsPresenter> newsPresenterProvider;

    public DetailModule_ProvideDetailAdapterFactory(DetailModule module, Provider<NewsPresenter> newsPresenterProvider) {
        this.module = module;
        this.newsPresenterProvider = newsPresenterProvider;
    }


    @Override
    public OrderDetailContract.OrderApi get() {
        return provideDetailAdapter();
    }

    public OrderDetailContract.OrderApi provideDetailAdapter() {
        // A null result from the module fails here with this message rather than being injected.
        return Preconditions.checkNotNull(
        module.provideDetailAdapter(newsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.OrderApi> create(DetailModule module, Provider<NewsPresenter> newsPresenterProvider) {
        return new DetailModule_ProvideDetailAdapterFactory(module, newsPresenterProvider);
    }

     /**
      * Calls the module directly, without the null check above.
      */
     public static OrderDetailContract.OrderApi proxyProvideDetailAdapter(DetailModule instance, NewsPresenter presenter) {
        return instance.provideDetailAdapter(presenter);
    }
}
