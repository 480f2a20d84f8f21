package app.analytics;

import dialogs.DatabaseHelper;

public final class LastViewedDaoFactory implements ve.c_2<LastViewedDao> {
    private final xg.a_2<DatabaseHelper> helperProvider;

    public LastViewedDaoFactory(xg.a_2<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static LastViewedDaoFactory create(xg.a_2<DatabaseHelper> helperProvider) {
        return new LastViewedDaoFactory(helperProvider);
    }

    public static LastViewedDao createDao(DatabaseHelper helper) {
        return new LastViewedDao(helper);
    }

    /**
     * Each get() builds a new DAO around whatever helper the provider returns at that moment.
     */
    @Override
    public LastViewedDao get() {
        return createDao(helperProvider.get());
    }
}
