package app.remote;

/**
 * The factory holds no state, so one shared instance serves everyone. get() still creates a new
 * TimeServiceImpl each time.
 */
public final class TimeServiceFactory implements dagger.internal.Factory<TimeServiceImpl> {

    public static TimeServiceFactory fetchServerTime() {
        return InstanceHolder.getInstance();
    }

    public static TimeServiceImpl newInstance() {
        return new TimeServiceImpl();
    }

    @Override
    public TimeServiceImpl get() {
        return newInstance();
    }

    /**
     * The holder class is loaded, and INSTANCE created, only on the first fetchServerTime() call.
     */
    private static final class InstanceHolder {
        private static final TimeServiceFactory INSTANCE = new TimeServiceFactory();

        static TimeServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
