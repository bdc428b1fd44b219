/*
 * Dagger module that supplies a PropsListView fixed at construction and binds
 * ToppingRecordRepository as PropsListModel, both marked @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ProfileModule {

    private MineApiBundle14.PropsListView value;

    public ProfileModule(MineApiBundle14.PropsListView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle14.PropsListView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle14.PropsListModel adapt(ToppingRecordRepository repository) {
        // Returns the same repository, retyped to PropsListModel.
        return repository;
    }
}
