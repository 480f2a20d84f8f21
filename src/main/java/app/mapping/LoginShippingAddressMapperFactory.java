package app.mapping;

import app.factories.Provider;
import app.inject.DependencyProvider;

/**
 * Provider that builds a LoginShippingAddressMapper from the ShippingAddressMapper the dependency
 * provider returns.
 */
public final class LoginShippingAddressMapperFactory implements Provider<LoginShippingAddressMapper> {
    private final DependencyProvider<ShippingAddressMapper> provider;

    public LoginShippingAddressMapperFactory(DependencyProvider<ShippingAddressMapper> dependencyProvider) {
        this.provider = dependencyProvider;
    }

    @Override
    public LoginShippingAddressMapper get() {
        // Resolves the dependency on each get() call, and every call creates a new mapper.
        return createMapper(this.provider.get());
    }

    /**
     * Static path for callers that already hold a ShippingAddressMapper.
     */
    public static LoginShippingAddressMapper createMapper(ShippingAddressMapper shippingAddressMapper) {
        return new LoginShippingAddressMapper(shippingAddressMapper);
    }

    public static LoginShippingAddressMapperFactory create(DependencyProvider<ShippingAddressMapper> dependencyProvider) {
        return new LoginShippingAddressMapperFactory(dependencyProvider);
    }
}
