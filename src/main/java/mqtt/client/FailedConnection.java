/*
 * Result object for a failed request. It keeps the source, the throwable after processing by
 * n5.c_2.b, a transport built from the context, and the connection wrapped as RequestOptions.
 * Callers reach the options through a() and the source through getSource().
 */
package mqtt.client;

/**
 * Holds a result's source, error and options.
 */
public class FailedConnection implements n7.e_2
{
    private final d7.a_2 transport;
    private final n7.h_2 source;
    private final RequestOptions options;
    private final Throwable error;

    private FailedConnection(final d7.a_2 transport,
            final n7.h_2 source,
            final Throwable error,
            final RequestOptions options)
    {
        this.transport = transport;
        this.source = source;
        this.error = error;
        this.options = options;
    }

    public static n7.e_2 create(final b5.b_2 context,
            final n7.h_2 source,
            final Throwable throwable,
            final a6.e_2 connection)
    {
        // A new RequestOptions wraps the connection, so option changes made through a() are
        // forwarded to that connection.
        return new FailedConnection(new d7.a_2(context),
                source,
                n5.c_2.b(throwable),
                new RequestOptions(connection));
    }

    @Override
    public RequestOptions a()
    {
        return options;
    }

    @Override
    public n7.h_2 getSource()
    {
        return source;
    }
}
