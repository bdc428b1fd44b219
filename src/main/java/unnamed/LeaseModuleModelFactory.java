/*
 * Lets Dagger inject ContractStubs.Presenter. LeaseModule.provideModel only upcasts, so the
 * presenter received is exactly the LeaseModel the provider returned.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContractStubs model through LeaseModule.provideModel, asking the LeaseModel provider on
 * every get().
 */
public final class LeaseModuleModelFactory implements Factory<ContractStubs.Presenter> {
  private final LeaseModule module;
  private final Provider<LeaseModel> modelProvider;

  public LeaseModuleModelFactory(LeaseModule module, Provider<LeaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractStubs.Presenter get() {
    // checkNotNull turns a null from the provider or the module into a NullPointerException
    // carrying this message, at injection time.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractStubs.Presenter> create(LeaseModule module, Provider<LeaseModel> modelProvider) {
    return new LeaseModuleModelFactory(module, modelProvider);
  }
}
