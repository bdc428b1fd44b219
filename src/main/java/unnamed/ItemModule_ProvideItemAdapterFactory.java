/*
 * Backs the ListContract2.ListApi binding of ItemModule. Each get() asks its provider for a
 * HomeSinglePresenter and passes it to provideItemAdapter, which returns it as the ListApi.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemModule_ProvideItemAdapterFactory implements Factory<ListContract2.ListApi> {

    private final ItemModule module;
    private final Provider<HomeSinglePresenter> homeSinglePresenterProvider;

    public ItemModule_ProvideItemAdapterFactory(ItemModule module, Provider<HomeSinglePresenter> homeSinglePresenterProvider) {
        this.module = module;
        this.homeSinglePresenterProvider = homeSinglePresenterProvider;
    }


    @Override
    public ListContract2.ListApi get() {
        return provideItemAdapter();
    }

    public ListContract2.ListApi provideItemAdapter() {
        // A null from the module throws a NullPointerException carrying this message instead of
        // reaching an injection site.
        return Preconditions.checkNotNull(
        module.provideItemAdapter(homeSinglePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListContract2.ListApi> create(ItemModule module, Provider<HomeSinglePresenter> homeSinglePresenterProvider) {
        return new ItemModule_ProvideItemAdapterFactory(module, homeSinglePresenterProvider);
    }

     /**
      * Serves callers that already hold the module and the presenter, and makes no null check.
      */
     public static ListContract2.ListApi proxyProvideItemAdapter(ItemModule instance, HomeSinglePresenter presenter) {
        return instance.provideItemAdapter(presenter);
    }
}
