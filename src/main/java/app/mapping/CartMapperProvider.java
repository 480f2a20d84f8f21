package app.mapping;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CartMapperProvider implements Factory<CartMapper> {
    private final Provider<CartItemMapper2> source;

    public CartMapperProvider(Provider<CartItemMapper2> source) {
        this.source = source;
    }

    /**
     * Factory method; the source is stored, not queried here.
     */
    public static CartMapperProvider of(Provider<CartItemMapper2> source) {
        return new CartMapperProvider(source);
    }

    public static CartMapper create(CartItemMapper2 itemMapper) {
        return new CartMapper(itemMapper);
    }

    @Override
    public CartMapper get() {
        return create(source.get());
    }
}
