/*
 * Backs the RecordContract.Model binding of ResultModule. get() obtains a UserPresenter from its
 * provider and passes it to provideResultAdapter, which returns that same presenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideResultAdapterFactory implements Factory<RecordContract.Model> {

    private final ResultModule module;
    private final Provider<UserPresenter> userPresenterProvider;

    public ResultModule_ProvideResultAdapterFactory(ResultModule module, Provider<UserPresenter> userPresenterProvider) {
        this.module = module;
        this.userPresenterProvider = userPresenterProvider;
    }


    @Override
    public RecordContract.Model get() {
        return provideResultAdapter();
    }

    public RecordContract.Model provideResultAdapter() {
        // A null result is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
        module.provideResultAdapter(userPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordContract.Model> create(ResultModule module, Provider<UserPresenter> userPresenterProvider) {
        return new ResultModule_ProvideResultAdapterFactory(module, userPresenterProvider);
    }

     /**
      * Calls the module with a caller-supplied presenter and does no null check.
      */
     public static RecordContract.Model proxyProvideResultAdapter(ResultModule instance, UserPresenter presenter) {
        return instance.provideResultAdapter(presenter);
    }
}
