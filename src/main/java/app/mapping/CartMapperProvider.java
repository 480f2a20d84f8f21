/*
 * Dagger factory for CartMapper. Each get() call takes a fresh StoredCartItemMapper from the
 * wrapped provider and builds a new CartMapper with it, and of() wraps a provider in the factory.
 */
package app.mapping;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CartMapperProvider implements Factory<CartMapper> {
    private final Provider<StoredCartItemMapper> source;

    public CartMapperProvider(Provider<StoredCartItemMapper> source) {
        this.source = source;
    }

    public static CartMapperProvider of(Provider<StoredCartItemMapper> source) {
        return new CartMapperProvider(source);
    }

    public static CartMapper create(StoredCartItemMapper itemMapper) {
        return new CartMapper(itemMapper);
    }

    @Override
    public CartMapper get() {
        return create(source.get());
    }
}
