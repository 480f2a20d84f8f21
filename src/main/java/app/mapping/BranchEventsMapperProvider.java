/*
 * Dagger factory that builds a new BranchEventsMapper on every get() or newMapper() call.
 */
package app.mapping;

import dagger.internal.Factory;

public final class BranchEventsMapperProvider implements Factory<BranchEventsMapper> {

    public static BranchEventsMapper newMapper() {
        return new BranchEventsMapper();
    }

    @Override
    public BranchEventsMapper get() {
        return newMapper();
    }
}
