package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ConfigModule {

    private MineApiBundle07.AppUpdateView value;

    public ConfigModule(MineApiBundle07.AppUpdateView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle07.AppUpdateView getValue() {
        return value;
    }

    /**
     * Returns the repository itself as the model, so AppUpdateRepository must stay assignable to
     * MineApiBundle07.AppUpdateModel.
     */
    @Provides
    @ActivityScope
    MineApiBundle07.AppUpdateModel adapt(AppUpdateRepository repository) {
        return repository;
    }
}
