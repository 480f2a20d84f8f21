/*
 * Dagger factory that returns a new ApplicationWorldMapper on each get() call, through the
 * package-private constructor this package can reach.
 */
package app.mapping;

import dagger.internal.Factory;

public final class ApplicationWorldMapperProvider implements Factory<ApplicationWorldMapper> {

    public static ApplicationWorldMapper create() {
        return new ApplicationWorldMapper();
    }

    @Override
    public ApplicationWorldMapper get() {
        return create();
    }
}
