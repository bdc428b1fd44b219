/*
 * Dagger module for the issue-flow screen. It keeps the IssueFlowView passed to its constructor
 * and binds IssueFlowModel to an injected TokenPresenter2, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleF {

    private IssueFlowContract.IssueFlowView view;

    public PresenterModuleF(IssueFlowContract.IssueFlowView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IssueFlowContract.IssueFlowView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IssueFlowContract.IssueFlowModel providePresenter(TokenPresenter2 model) {
        return model;
    }

}
