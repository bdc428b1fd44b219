/*
 * Turns RecordModule.provideModel into a Dagger Factory. get() first pulls a RecordSource from
 * sourceProvider, then hands it to the module, which returns it unchanged as the RecordModel.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the frozen money model through RecordModule from the record source provider.
 */
public final class RecordProvidesFactory implements Factory<RecordHolder.RecordModel> {
  private final RecordModule module;

  private final Provider<RecordSource> sourceProvider;

  public RecordProvidesFactory(RecordModule module, Provider<RecordSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RecordHolder.RecordModel get() {
    // Whether callers share one RecordSource depends on sourceProvider: with a bare
    // RecordSourceFactory, each get() yields a new one.
    return Preconditions.checkNotNull(
        module.provideModel(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordHolder.RecordModel> create(RecordModule module, Provider<RecordSource> sourceProvider) {
    return new RecordProvidesFactory(module, sourceProvider);
  }
}
