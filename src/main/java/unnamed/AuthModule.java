/*
 * Dagger module that supplies a MineApiCallbacks12 fixed when the module is built, and binds
 * TenantVipRepository as MineApiRequests12; both bindings carry @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class AuthModule {

    private MineApiBundle12.MineApiCallbacks12 value;

    public AuthModule(MineApiBundle12.MineApiCallbacks12 value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle12.MineApiCallbacks12 getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle12.MineApiRequests12 adapt(TenantVipRepository repository) {
        // Returns the same object, seen only through the interface type.
        return repository;
    }
}
