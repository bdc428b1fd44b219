/*
 * Exposes PresenterModuleF.providePresenter as a Dagger factory. get takes a TokenPresenter2 from
 * its provider, passes it through the module and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleFProvidesFactory implements Factory<IssueFlowContract.IssueFlowModel> {
    private final PresenterModuleF module;

    private final Provider<TokenPresenter2> presenterProvider;

    public PresenterModuleFProvidesFactory(PresenterModuleF module, Provider<TokenPresenter2> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IssueFlowContract.IssueFlowModel get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a missing model is reported here during injection.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueFlowContract.IssueFlowModel> create(PresenterModuleF module, Provider<TokenPresenter2> presenterProvider) {
        return new PresenterModuleFProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleF#providePresenter(TokenPresenter2)}.
     */
    public static IssueFlowContract.IssueFlowModel proxyProvidePresenter(PresenterModuleF instance, TokenPresenter2 model) {
        // Calls the module method directly, bypassing both the provider and the null check that
        // get performs.
        return instance.providePresenter(model);
    }
}
