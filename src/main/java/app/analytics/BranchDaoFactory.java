package app.analytics;

import dialogs.DatabaseHelper;

public final class BranchDaoFactory implements ve.c_2<BranchDao> {
    private final xg.a_2<DatabaseHelper> helperProvider;

    public BranchDaoFactory(xg.a_2<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static BranchDaoFactory create(xg.a_2<DatabaseHelper> helperProvider) {
        return new BranchDaoFactory(helperProvider);
    }

    public static BranchDao createDao(DatabaseHelper helper) {
        return new BranchDao(helper);
    }

    /**
     * Returns a new DAO per call, built around the helper the provider returns.
     */
    @Override
    public BranchDao get() {
        return createDao(helperProvider.get());
    }
}
