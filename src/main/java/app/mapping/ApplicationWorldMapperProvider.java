package app.mapping;

import app.di.Provider;

public final class ApplicationWorldMapperProvider implements Provider<ApplicationWorldMapper> {

    /**
     * Returns a new mapper on every call; nothing is cached.
     */
    public static ApplicationWorldMapper create() {
        return new ApplicationWorldMapper();
    }

    @Override
    public ApplicationWorldMapper get() {
        return create();
    }
}
