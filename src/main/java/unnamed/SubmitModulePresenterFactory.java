/*
 * Supplies SubmitContract.Presenter to the injector. It takes a SubmitFormRequest from its
 * provider and passes it through the module's providePresenter. The static create wraps a module
 * and provider, and the static providePresenter calls the module method directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitModulePresenterFactory implements Factory {
  private final SubmitModule module;
  private final Provider<SubmitFormRequest> presenterProvider;

  public SubmitModulePresenterFactory(SubmitModule module, Provider<SubmitFormRequest> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubmitContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, since the provides method
    // is not marked @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.Presenter> create(SubmitModule module, Provider<SubmitFormRequest> presenterProvider) {
    return new SubmitModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link SubmitModule#providePresenter(SubmitFormRequest)}. */
  public static SubmitContract.Presenter providePresenter(SubmitModule instance, SubmitFormRequest presenterImpl) {
    return instance.providePresenter(presenterImpl);
  }
}
