/*
 * Dagger factory that builds a LoginShippingAddressMapper, resolving its ShippingAddressMapper
 * from the held provider on each get() call rather than at construction.
 */
package app.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginShippingAddressMapperFactory implements Factory<LoginShippingAddressMapper> {
    private final Provider<ShippingAddressMapper> provider;

    public LoginShippingAddressMapperFactory(Provider<ShippingAddressMapper> dependencyProvider) {
        this.provider = dependencyProvider;
    }

    @Override
    public LoginShippingAddressMapper get() {
        // provider.get() is called on every request, so each call returns a new mapper; whether
        // the dependency behind it is shared depends on the provider's scope.
        return createMapper(this.provider.get());
    }

    public static LoginShippingAddressMapper createMapper(ShippingAddressMapper shippingAddressMapper) {
        return new LoginShippingAddressMapper(shippingAddressMapper);
    }

    public static LoginShippingAddressMapperFactory create(Provider<ShippingAddressMapper> dependencyProvider) {
        return new LoginShippingAddressMapperFactory(dependencyProvider);
    }
}
