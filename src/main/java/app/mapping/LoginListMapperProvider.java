package app.mapping;

import app.contracts.PreferenceStore;
import app.contracts.ThemeColors;
import dagger.internal.Factory;

public final class LoginListMapperProvider implements Factory<LoginListMapper> {
    /**
     * Lets code outside the package build a LoginListMapper, whose constructor is package-private.
     */
    public static LoginListMapper create(PreferenceStore preferences, ThemeColors themeColors) {
        return new LoginListMapper(preferences, themeColors);
    }
}
