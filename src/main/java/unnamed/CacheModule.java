/*
 * Dagger module that supplies a MineApiCallbacks09 given at construction and binds ResetRepository
 * as MineApiRequests09, both under @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class CacheModule {

    private MineApiBundle09.MineApiCallbacks09 value;

    public CacheModule(MineApiBundle09.MineApiCallbacks09 value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle09.MineApiCallbacks09 getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle09.MineApiRequests09 adapt(ResetRepository repository) {
        // Hands back the repository itself, retyped to the interface.
        return repository;
    }
}
