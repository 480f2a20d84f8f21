/*
 * Adapter over one delegate: each method forwards its call, and the setters return the wrapper for
 * chaining.
 */
package mqtt.client;

import java.util.concurrent.TimeUnit;

/**
 * Implements {@link n7.g_2} by forwarding to the wrapped object.
 */
public class RequestOptions implements n7.g_2
{
    private final a6.e_2 delegate;

    RequestOptions(final a6.e_2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public int b()
    {
        return delegate.b();
    }

    @Override
    public RequestOptions c(final long value, final TimeUnit unit)
    {
        // Returns this rather than anything from the delegate, so chained calls stay on the
        // wrapper.
        delegate.c(value, unit);
        return this;
    }

    @Override
    public RequestOptions a(final boolean value)
    {
        delegate.a(value);
        return this;
    }

}
