/*
 * Dagger factory for StoredCartItemMapper. The holder class creates one shared factory instance
 * lazily on the first getInstance call, while create and get build a new mapper on every call.
 */
package app.mapping;

import dagger.internal.Factory;

public final class StoredCartItemMapperFactory implements Factory<StoredCartItemMapper> {
    private static final class InstanceHolder {
        private static final StoredCartItemMapperFactory INSTANCE = new StoredCartItemMapperFactory();

        static StoredCartItemMapperFactory instance() {
            return INSTANCE;
        }
    }

    public static StoredCartItemMapperFactory getInstance() {
        return InstanceHolder.instance();
    }

    public static StoredCartItemMapper create() {
        return new StoredCartItemMapper();
    }

    @Override
    public StoredCartItemMapper get() {
        return create();
    }
}
