package app.mapping;

import app.contracts.PermissionChecker;
import app.factory.Provider;
import app.inject.DependencyProvider;

public final class GdprToolFilterProvider implements Provider<GdprToolFilter> {
    private final DependencyProvider<PermissionChecker> provider;

    public GdprToolFilterProvider(final DependencyProvider<PermissionChecker> provider) {
        this.provider = provider;
    }

    public static GdprToolFilterProvider of(final DependencyProvider<PermissionChecker> provider) {
        return new GdprToolFilterProvider(provider);
    }

    public static GdprToolFilter create(final PermissionChecker checker) {
        return new GdprToolFilter(checker);
    }

    /**
     * Each call fetches the checker from the dependency provider and builds a new filter.
     */
    @Override
    public GdprToolFilter get() {
        return create(provider.get());
    }
}
