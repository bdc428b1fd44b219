/*
 * Dagger module that supplies a WithdrawView fixed at construction and binds DetailPresenter as
 * WithdrawModel, both marked @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class ClockModule {

    private MineApiBundle18.WithdrawView value;

    public ClockModule(MineApiBundle18.WithdrawView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle18.WithdrawView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle18.WithdrawModel adapt(DetailPresenter repository) {
        // Returns the presenter unchanged, typed as WithdrawModel.
        return repository;
    }
}
