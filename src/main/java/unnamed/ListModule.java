/*
 * Provides the UpdateContract.UpdateView given at construction and exposes the injected
 * HomePresenter as UpdateContract.UpdateApi, both bound under PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ListModule {
    private UpdateContract.UpdateView view;

    public ListModule(UpdateContract.UpdateView view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    UpdateContract.UpdateView provideList() {
        return view;
    }

    @Provides
    @PresenterScope
    UpdateContract.UpdateApi provideListAdapter(HomePresenter presenter) {
        return presenter;
    }
}
