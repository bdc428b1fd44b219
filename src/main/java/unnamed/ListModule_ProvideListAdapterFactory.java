/*
 * Backs the UpdateContract.UpdateApi binding of ListModule. get() obtains a HomePresenter from its
 * provider and passes it to provideListAdapter, which returns it unchanged.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideListAdapterFactory implements Factory<UpdateContract.UpdateApi> {

    private final ListModule module;
    private final Provider<HomePresenter> homePresenterProvider;

    public ListModule_ProvideListAdapterFactory(ListModule module, Provider<HomePresenter> homePresenterProvider) {
        this.module = module;
        this.homePresenterProvider = homePresenterProvider;
    }


    @Override
    public UpdateContract.UpdateApi get() {
        return provideListAdapter();
    }

    public UpdateContract.UpdateApi provideListAdapter() {
        // checkNotNull turns a null result into a NullPointerException with this message.
        return Preconditions.checkNotNull(
        module.provideListAdapter(homePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateContract.UpdateApi> create(ListModule module, Provider<HomePresenter> homePresenterProvider) {
        return new ListModule_ProvideListAdapterFactory(module, homePresenterProvider);
    }

     /**
      * Calls the module with a caller-supplied presenter, skipping the null check.
      */
     public static UpdateContract.UpdateApi proxyProvideListAdapter(ListModule instance, HomePresenter presenter) {
        return instance.provideListAdapter(presenter);
    }
}
