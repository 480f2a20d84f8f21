package app.mapping;

import dagger.internal.Factory;

public final class CartItemMapperFactory implements Factory<CartItemMapper2> {
    /**
     * The holder is initialized on the first getInstance call, giving one lazily made factory.
     * Each get or create still returns a new mapper.
     */
    private static final class InstanceHolder {
        private static final CartItemMapperFactory INSTANCE = new CartItemMapperFactory();

        static CartItemMapperFactory instance() {
            return INSTANCE;
        }
    }

    public static CartItemMapperFactory getInstance() {
        return InstanceHolder.instance();
    }

    public static CartItemMapper2 create() {
        return new CartItemMapper2();
    }

    @Override
    public CartItemMapper2 get() {
        return create();
    }
}
