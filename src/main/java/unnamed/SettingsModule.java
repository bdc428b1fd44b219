/*
 * Dagger module that supplies a MemberInfoView fixed at construction and binds SettingsPresenter
 * as MemberInfoModel, both marked @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class SettingsModule {

    private MineApiBundle15.MemberInfoView value;

    public SettingsModule(MineApiBundle15.MemberInfoView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle15.MemberInfoView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle15.MemberInfoModel adapt(SettingsPresenter repository) {
        // Returns the same presenter, typed as MemberInfoModel.
        return repository;
    }
}
