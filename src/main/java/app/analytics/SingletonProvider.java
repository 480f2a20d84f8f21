/*
 * Dagger factory for CrashReporter, shared as one factory object through a lazily loaded holder
 * class; each get() still builds a new CrashReporter.
 */
package app.analytics;

public final class SingletonProvider implements dagger.internal.Factory<CrashReporter> {

    public static SingletonProvider getInstance() {
        return SingletonHolder.instance;
    }
    public static CrashReporter newInstance() {
    	CrashReporter instance = new CrashReporter();
        return instance;
    }

    @Override public CrashReporter get() {
        CrashReporter instance = newInstance();
        return instance;
    }
    /**
     * The JVM initializes this class once, on the first getInstance call, so every caller gets the
     * same factory.
     */
    private static final class SingletonHolder {
        private static final SingletonProvider instance = new SingletonProvider();
    }
}
