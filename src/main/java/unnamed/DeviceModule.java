/*
 * Dagger module that supplies an ItemListView given at construction and binds ListPresenter as
 * ItemListModel, both under @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class DeviceModule {

    private MineApiBundle17.ItemListView value;

    public DeviceModule(MineApiBundle17.ItemListView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle17.ItemListView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle17.ItemListModel adapt(ListPresenter repository) {
        // Returns the same presenter, retyped to ItemListModel.
        return repository;
    }
}
