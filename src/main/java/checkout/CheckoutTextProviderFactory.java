package checkout;

import dagger.internal.Factory;

/**
 * Factory for creating the CheckoutTextProvider class.
 *
 */
public final class CheckoutTextProviderFactory implements Factory<CheckoutTextProvider> {

    /**
     * Creates new instance of CheckoutTextProvider class.
     *
     * @return The instance
     */
    public static CheckoutTextProvider create() {
        // A new provider is built on every call, because the constructor is package-private.
        return new CheckoutTextProvider();
    }

    @Override
    public CheckoutTextProvider get() {
        return create();
    }
}
