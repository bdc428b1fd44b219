/*
 * Provides PageHolder.Model by taking a PageSource from its provider and passing it to
 * PageModule.provideModel, which returns it as the model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the complaint model through PageModule from the page source provider.
 */
public final class PageProvidesFactory implements Factory<PageHolder.Model> {
  private final PageModule module;

  private final Provider<PageSource> sourceProvider;

  public PageProvidesFactory(PageModule module, Provider<PageSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PageHolder.Model get() {
    // The source provider is read on every get() call; a null from the module throws here.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageHolder.Model> create(PageModule module, Provider<PageSource> sourceProvider) {
    return new PageProvidesFactory(module, sourceProvider);
  }
}
