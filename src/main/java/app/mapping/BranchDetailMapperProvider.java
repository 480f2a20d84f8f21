package app.mapping;

import dagger.internal.Factory;

public final class BranchDetailMapperProvider implements Factory<BranchDetailMapper> {

    /**
     * Each call returns a new mapper, with no shared instance.
     */
    public static BranchDetailMapper newMapper() {
        return new BranchDetailMapper();
    }

    @Override
    public BranchDetailMapper get() {
        return newMapper();
    }
}
