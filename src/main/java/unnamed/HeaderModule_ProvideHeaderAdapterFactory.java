/*
 * Backs the FavoriteContract.Model binding of HeaderModule. get() pulls a PayPresenter from its
 * provider and gives it to provideHeaderAdapter, which returns that presenter unchanged.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderModule_ProvideHeaderAdapterFactory implements Factory<FavoriteContract.Model> {

    private final HeaderModule module;
    private final Provider<PayPresenter> payPresenterProvider;

    public HeaderModule_ProvideHeaderAdapterFactory(HeaderModule module, Provider<PayPresenter> payPresenterProvider) {
        this.module = module;
        this.payPresenterProvider = payPresenterProvider;
    }


    @Override
    public FavoriteContract.Model get() {
        return provideHeaderAdapter();
    }

    public FavoriteContract.Model provideHeaderAdapter() {
        // If the module returned null, checkNotNull would throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
        module.provideHeaderAdapter(payPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavoriteContract.Model> create(HeaderModule module, Provider<PayPresenter> payPresenterProvider) {
        return new HeaderModule_ProvideHeaderAdapterFactory(module, payPresenterProvider);
    }

     /**
      * Makes the same module call with a caller-given presenter, without the null check.
      */
     public static FavoriteContract.Model proxyProvideHeaderAdapter(HeaderModule instance, PayPresenter presenter) {
        return instance.provideHeaderAdapter(presenter);
    }
}
