/*
 * Provides the RecordContract.View2 given at construction and exposes the injected UserPresenter
 * as RecordContract.Model, both under PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ResultModule {
    private RecordContract.View2 view;

    public ResultModule(RecordContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    RecordContract.View2 provideResult() {
        return view;
    }

    @Provides
    @PresenterScope
    RecordContract.Model provideResultAdapter(UserPresenter presenter) {
        return presenter;
    }
}
