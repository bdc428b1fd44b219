/*
 * Dagger factory for IssueContract.IssueModel: get passes a NodeSource from its provider through
 * NodeModule.provideModel, which returns it unchanged as the interface type, so the model is
 * whatever the NodeSource provider gives.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through NodeModule from the NodeSource provider, asked on every get().
 */
public final class NodeProvidesFactory implements Factory<IssueContract.IssueModel> {
    private final NodeModule module;

    private final Provider<NodeSource> sourceProvider;

    public NodeProvidesFactory(NodeModule module, Provider<NodeSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public IssueContract.IssueModel get() {
        // A null result from provideModel is rejected with a NullPointerException rather than
        // returned.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueContract.IssueModel> create(NodeModule module, Provider<NodeSource> sourceProvider) {
        return new NodeProvidesFactory(module, sourceProvider);
    }
}
