/*
 * Dagger factory that returns IssueContract.IssueView by reading NodeModule.provideView; it holds
 * only the module and no provider.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in NodeModule, the same object on every get().
 */
public final class NodeBundleFactory implements Factory<IssueContract.IssueView> {
    private final NodeModule module;

    public NodeBundleFactory(NodeModule module) {
        this.module = module;
    }

    @Override
    public IssueContract.IssueView get() {
        // Throws a NullPointerException with this message if the module was constructed with a
        // null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueContract.IssueView> create(NodeModule module) {
        return new NodeBundleFactory(module);
    }
}
