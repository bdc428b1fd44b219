/*
 * Dagger module that supplies an OrderView fixed at construction and binds ToppingRepository as
 * OrderModel, both marked @ActivityScope.
 */
package unnamed;

import dagger.Provides;

@ModuleDeclaration
public class TokenModule2 {

    private MineApiBundle13.OrderView value;

    public TokenModule2(MineApiBundle13.OrderView value) {
        this.value = value;
    }

    @Provides
    @ActivityScope
    MineApiBundle13.OrderView getValue() {
        return value;
    }

    @Provides
    @ActivityScope
    MineApiBundle13.OrderModel adapt(ToppingRepository repository) {
        // Returns the same repository, typed as OrderModel.
        return repository;
    }
}
