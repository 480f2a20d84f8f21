package app.shop;

import app.contracts.SecureStorage;

public final class CompetitionTrackerFactory implements ve.c_2<CompetitionTracker> {
    private final xg.a_2<SecureStorage> factoryProvider;

    public CompetitionTrackerFactory(xg.a_2<SecureStorage> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static CompetitionTrackerFactory create(xg.a_2<SecureStorage> factoryProvider) {
        return new CompetitionTrackerFactory(factoryProvider);
    }

    public static CompetitionTracker newInstance(SecureStorage secureStorage) {
        return new CompetitionTracker(secureStorage);
    }

    @Override
    public CompetitionTracker get() {
        return newInstance(factoryProvider.get());
    }
}
