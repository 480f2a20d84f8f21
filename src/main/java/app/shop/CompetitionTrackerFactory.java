/*
 * Dagger factory for CompetitionTracker. Each get() call takes a SecureStorage from the provider
 * and passes it to the package-private constructor.
 */
package app.shop;

import app.contracts.SecureStorage;

public final class CompetitionTrackerFactory implements dagger.internal.Factory<CompetitionTracker> {
    private final javax.inject.Provider<SecureStorage> factoryProvider;

    public CompetitionTrackerFactory(javax.inject.Provider<SecureStorage> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static CompetitionTrackerFactory create(javax.inject.Provider<SecureStorage> factoryProvider) {
        return new CompetitionTrackerFactory(factoryProvider);
    }

    /**
     * Builds a tracker directly from a storage the caller already holds, skipping the provider.
     */
    public static CompetitionTracker newInstance(SecureStorage secureStorage) {
        return new CompetitionTracker(secureStorage);
    }

    @Override
    public CompetitionTracker get() {
        return newInstance(factoryProvider.get());
    }
}
