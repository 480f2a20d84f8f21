package app.mapping;

import app.di.DependencyProvider;
import app.di.Provider;

public final class CartMapperProvider implements Provider<CartMapper> {
    private final DependencyProvider<CartItemMapper2> source;

    public CartMapperProvider(DependencyProvider<CartItemMapper2> source) {
        this.source = source;
    }

    /**
     * Factory method; the source is stored, not queried here.
     */
    public static CartMapperProvider of(DependencyProvider<CartItemMapper2> source) {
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
