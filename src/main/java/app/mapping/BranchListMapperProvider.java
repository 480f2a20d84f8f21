package app.mapping;

import dagger.internal.Factory;

public final class BranchListMapperProvider implements Factory<BranchListMapper2> {
    /**
     * Returns a new mapper on every call. The constructor is package-private.
     */
    public static BranchListMapper2 create() {
        return new BranchListMapper2();
    }

    @Override
    public BranchListMapper2 get() {
        return create();
    }
}
