/*
 * Dagger module that supplies a MemberInfoView given at construction and binds SwitchRepository as
 * MemberInfoModel, both under @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class StorageModule {

    private MineApiBundle11.MemberInfoView value;

    public StorageModule(MineApiBundle11.MemberInfoView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle11.MemberInfoView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle11.MemberInfoModel adapt(SwitchRepository repository) {
        // Returns the repository unchanged, retyped to the interface.
        return repository;
    }
}
