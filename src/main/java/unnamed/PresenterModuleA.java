/*
 * Dagger module for the issue screen. It holds the view passed to its constructor and binds the
 * IssueContractModel type to an injected IssueRemoteModel, both under ActivityScope.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModuleA {

    private IssueContract2.IssueContractView view;

    public PresenterModuleA(IssueContract2.IssueContractView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IssueContract2.IssueContractView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IssueContract2.IssueContractModel providePresenter(IssueRemoteModel model) {
        return model;
    }

}
