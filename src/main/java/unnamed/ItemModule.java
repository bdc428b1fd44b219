/*
 * Provides the ListContract2.ListView2 given at construction and exposes the injected
 * HomeSinglePresenter as ListContract2.ListApi, both under PresenterScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ItemModule {
    private ListContract2.ListView2 view;

    public ItemModule(ListContract2.ListView2 view) {
        this.view = view;
    }

    @Provides
    @PresenterScope
    ListContract2.ListView2 provideItem() {
        return view;
    }

    @Provides
    @PresenterScope
    ListContract2.ListApi provideItemAdapter(HomeSinglePresenter presenter) {
        return presenter;
    }
}
