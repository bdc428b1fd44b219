/*
 * Hands Dagger the screen's model: get() takes a ThemeSource from the provider and passes it
 * through ThemeModule.provideModel, which returns it unchanged as ThemeHolder.ThemeModel. The
 * factory keeps nothing but its two references, so every get() asks the provider again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the model through ThemeModule from the ThemeSource provider, asked on every get().
 */
public final class ThemeProvidesFactory implements Factory<ThemeHolder.ThemeModel> {
    private final ThemeModule module;

    private final Provider<ThemeSource> sourceProvider;

    public ThemeProvidesFactory(ThemeModule module, Provider<ThemeSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ThemeHolder.ThemeModel get() {
        // A null from provideModel throws NullPointerException with this message, so no injection
        // site is handed a null model.
        return Preconditions.checkNotNull(module.provideModel(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThemeHolder.ThemeModel> create(ThemeModule module, Provider<ThemeSource> sourceProvider) {
        return new ThemeProvidesFactory(module, sourceProvider);
    }
}
