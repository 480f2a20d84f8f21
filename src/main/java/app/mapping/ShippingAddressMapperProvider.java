/*
 * Supplies ShippingAddressMapper instances to Dagger through its Factory interface. getInstance
 * returns one shared provider, created on first use by the Holder class's static initializer. get
 * and newMapper build a new mapper on each call.
 */
package app.mapping;

import dagger.internal.Factory;

public final class ShippingAddressMapperProvider implements Factory<ShippingAddressMapper> {

    public static ShippingAddressMapperProvider getInstance() {
        return ShippingAddressMapperProvider.Holder.getInstance();
    }


    public static ShippingAddressMapper newMapper() {
        return new ShippingAddressMapper();
    }

    @Override
    public ShippingAddressMapper get() {
        return ShippingAddressMapperProvider.newMapper();
    }

    private final static class Holder {
        private static final ShippingAddressMapperProvider instance = new ShippingAddressMapperProvider();

        static ShippingAddressMapperProvider getInstance() {
            return Holder.instance;
        }
    }
}
