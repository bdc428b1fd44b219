/*
 * Turns PresenterModuleB.providePresenter into a Dagger factory. get takes a RecordRemoteModel
 * from its provider, runs it through the module and refuses a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleBProvidesFactory implements Factory<RecordContract2.RecordModel> {
    private final PresenterModuleB module;

    private final Provider<RecordRemoteModel> presenterProvider;

    public PresenterModuleBProvidesFactory(PresenterModuleB module, Provider<RecordRemoteModel> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RecordContract2.RecordModel get() {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so the failure surfaces at injection time.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordContract2.RecordModel> create(PresenterModuleB module, Provider<RecordRemoteModel> presenterProvider) {
        return new PresenterModuleBProvidesFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link PresenterModuleB#providePresenter(RecordRemoteModel)}.
     */
    public static RecordContract2.RecordModel proxyProvidePresenter(PresenterModuleB instance, RecordRemoteModel model) {
        // Invokes the module method directly, without the provider lookup or the null check done
        // in get.
        return instance.providePresenter(model);
    }
}
