package app.remote;

/**
 * The factory holds no state, so one shared instance serves everyone. get() still creates a new
 * ConfigApiImpl each time.
 */
public final class EmptyPresenterFactory implements dagger.internal.Factory<ConfigApiImpl> {

    public static EmptyPresenterFactory fetchServerTime() {
        return InstanceHolder.getInstance();
    }

    public static ConfigApiImpl newInstance() {
        return new ConfigApiImpl();
    }

    @Override
    public ConfigApiImpl get() {
        return newInstance();
    }

    /**
     * The holder class is loaded, and INSTANCE created, only on the first fetchServerTime() call.
     */
    private static final class InstanceHolder {
        private static final EmptyPresenterFactory INSTANCE = new EmptyPresenterFactory();

        static EmptyPresenterFactory getInstance() {
            return INSTANCE;
        }
    }
}
