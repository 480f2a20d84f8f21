/*
 * Dagger factory returning a new FilteredBranchListMapper from each get call, via the static
 * create method.
 */
package app.mapping;

import dagger.internal.Factory;

public final class FilteredBranchListMapperProvider implements Factory<FilteredBranchListMapper> {
    public static FilteredBranchListMapper create() {
        return new FilteredBranchListMapper();
    }

    @Override
    public FilteredBranchListMapper get() {
        return create();
    }
}
