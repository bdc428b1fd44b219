/*
 * Dagger factory that hands out the notice list view stored in NoticeListModule by calling
 * provideView, so every get returns that one instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StringQueryContract.View2 that NoticeListModule was constructed with.
 */
public final class NoticeListModuleViewFactory implements Factory<StringQueryContract.View2> {
    private final NoticeListModule module;

    public NoticeListModuleViewFactory(NoticeListModule module) {
        this.module = module;
    }

    @Override
    public StringQueryContract.View2 get() {
        // Throws a NullPointerException with this message if the module holds a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringQueryContract.View2> create(NoticeListModule module) {
        return new NoticeListModuleViewFactory(module);
    }
}
