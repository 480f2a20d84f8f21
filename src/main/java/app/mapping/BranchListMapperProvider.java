package app.mapping;

import app.inject.Provider;

public final class BranchListMapperProvider implements Provider<BranchListMapper2> {
    /**
     * Returns a new mapper on every call. The constructor is package-private.
     */
    public static BranchListMapper2 create() {
        return new BranchListMapper2();
    }
}
