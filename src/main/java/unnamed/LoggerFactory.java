/*
 * Dagger factory that gives out the RecordListView held by a LoggerModule, through get and provide
 * on an instance or through the static provideStatic proxy.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<MineApiBundle16.RecordListView> {
    private final LoggerModule module;

    public LoggerFactory(LoggerModule module) {
        this.module = module;
    }

    @Override
    public MineApiBundle16.RecordListView get() {
        return provide();
    }

    public MineApiBundle16.RecordListView provide() {
        // Throws NullPointerException with this message when the module was built with a null
        // view.
        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineApiBundle16.RecordListView> create(LoggerModule module) {
        return new LoggerFactory(module);
    }

    /**
     * Proxies {@link LoggerModule#getValue}.
     */
    public static MineApiBundle16.RecordListView provideStatic(LoggerModule instance) {
        // Returns the module's value directly, skipping the null check that provide applies.
        return instance.getValue();
    }
}
