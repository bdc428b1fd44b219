/*
 * Dagger factory for the notice list model: get asks the NoticeListModel provider for an instance
 * and passes it through NoticeListModule.provideModel, which returns that instance unchanged as
 * StringQueryContract.Presenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StringQueryContract.Presenter by handing the NoticeListModel from its provider to
 * NoticeListModule.
 */
public final class NoticeListModuleModelFactory implements Factory<StringQueryContract.Presenter> {
    private final NoticeListModule module;
    private final Provider<NoticeListModel> modelProvider;

    public NoticeListModuleModelFactory(NoticeListModule module, Provider<NoticeListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public StringQueryContract.Presenter get() {
        // Dagger's checkNotNull throws a NullPointerException with this message rather than
        // returning a null model.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringQueryContract.Presenter> create(NoticeListModule module, Provider<NoticeListModel> modelProvider) {
        return new NoticeListModuleModelFactory(module, modelProvider);
    }
}
