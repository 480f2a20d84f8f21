/*
 * Supplies LoginListMapper instances for dependency injection. get pulls a PreferenceStore and
 * ThemeColors from the held providers on every call and builds a new mapper. The static create
 * builds one from instances the caller already holds.
 */
package app.mapping;

import app.contracts.PreferenceStore;
import app.contracts.ThemeColors;
import dagger.internal.Factory;

public final class LoginListMapperProvider implements Factory<LoginListMapper> {
    private final javax.inject.Provider<PreferenceStore> preferencesProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public LoginListMapperProvider(javax.inject.Provider<PreferenceStore> preferencesProvider,
                                   javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public LoginListMapper get() {
        // Nothing is cached, so each call returns a fresh mapper with freshly provided
        // dependencies.
        return create(preferencesProvider.get(), themeColorsProvider.get());
    }

    public static LoginListMapper create(PreferenceStore preferences, ThemeColors themeColors) {
        return new LoginListMapper(preferences, themeColors);
    }
}
