package mqtt.client;

/**
 * Implements {@link n7.c_2} from the parts passed to {@link #create}.
 */
public class ConnectionHolder implements n7.c_2
{
    private final d7.a_2 transport;
    private final i6.a_2 config;
    private final h6.b_2 scheduler;

    private ConnectionHolder(final d7.a_2 transport,
            final i6.a_2 config,
            final h6.b_2 scheduler)
    {
        this.transport = transport;
        this.config = config;
        this.scheduler = scheduler;
    }

    /**
     * Creates a new instance from the given parts.
     * @param context instance of {@link b5.b_2}
     * @param config  instance of {@link f6.a_2}
     * @param scheduler instance of {@link g6.a_2}
     * @return instance of {@link n7.c_2}
     */
    public static n7.c_2 create(final b5.b_2 context,
            final f6.a_2 config,
            final g6.a_2 scheduler)
    {
        // Each part is converted to its internal type here; the constructor is private, so this
        // factory is the only way to build an instance.
        return new ConnectionHolder(new d7.a_2(context),
                i6.a_2.i(config),
                h6.b_2.f(scheduler));
    }

}
