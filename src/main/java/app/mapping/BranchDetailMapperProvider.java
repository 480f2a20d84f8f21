package app.mapping;

import app.inject.Provider;

public final class BranchDetailMapperProvider implements Provider<BranchDetailMapper> {

    /**
     * Each call returns a new mapper, with no shared instance.
     */
    public static BranchDetailMapper newMapper() {
        return new BranchDetailMapper();
    }
}
