/*
 * Dagger-style factory for GdprToolFilter. It keeps a provider of PermissionChecker and asks it
 * for a checker on every get call. The static of method wraps a provider, and create builds a
 * filter directly from a checker.
 */
package app.mapping;

import app.contracts.PermissionChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GdprToolFilterProvider implements Factory<GdprToolFilter> {
    private final Provider<PermissionChecker> provider;

    public GdprToolFilterProvider(final Provider<PermissionChecker> provider) {
        this.provider = provider;
    }

    public static GdprToolFilterProvider of(final Provider<PermissionChecker> provider) {
        return new GdprToolFilterProvider(provider);
    }

    public static GdprToolFilter create(final PermissionChecker checker) {
        return new GdprToolFilter(checker);
    }

    @Override
    public GdprToolFilter get() {
        // Each call builds a new filter; no instance is cached.
        return create(provider.get());
    }
}
