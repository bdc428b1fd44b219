package unnamed;

import dagger.Provides;

/**
 * Module of the second editing step: the step itself, and NodeSource as its model.
 */
@ModuleDeclaration
public class NodeModule {
    private IssueContract.IssueView view;

    public NodeModule(IssueContract.IssueView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    IssueContract.IssueView provideView() {
        return view;
    }

    @Provides
    @PresenterScope
    IssueContract.IssueModel provideModel(NodeSource source) {
        return source;
    }
}
