/*
 * Dagger module that supplies a MemberView given at construction and binds SetPasswordRepository
 * as MemberModel, both under @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class NetworkModule {

    private MineApiBundle10.MemberView value;

    public NetworkModule(MineApiBundle10.MemberView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle10.MemberView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle10.MemberModel adapt(SetPasswordRepository repository) {
        // Returns the repository unchanged, typed as MemberModel.
        return repository;
    }
}
