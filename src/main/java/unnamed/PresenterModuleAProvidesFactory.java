/*
 * Exposes PresenterModuleA.providePresenter as a Dagger factory. get takes an IssueRemoteModel
 * from its provider, passes it through the module and rejects a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleAProvidesFactory implements Factory<IssueContract2.IssueContractModel> {
    private final PresenterModuleA module;

    private final Provider<IssueRemoteModel> presenterProvider;

    public PresenterModuleAProvidesFactory(PresenterModuleA module, Provider<IssueRemoteModel> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public IssueContract2.IssueContractModel get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so a null model fails here rather than later inside a presenter.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueContract2.IssueContractModel> create(PresenterModuleA module, Provider<IssueRemoteModel> presenterProvider) {
        return new PresenterModuleAProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleA#providePresenter(IssueRemoteModel)}.
     */
    public static IssueContract2.IssueContractModel proxyProvidePresenter(PresenterModuleA instance, IssueRemoteModel model) {
        // Calls the module directly, bypassing both the provider and the null check that get
        // performs.
        return instance.providePresenter(model);
    }
}
