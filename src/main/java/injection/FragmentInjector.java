package injection;

import injector.DispatchingInjector;

public final class FragmentInjector {
    public FragmentInjector() {
    }

    /**
     * Sets the dispatcher returned by getInjector. Until this runs, getInjector returns null.
     */
    public static void injectDispatcher(InjectingFragment instance, DispatchingInjector<Object> dispatcher) {
        instance.injector = dispatcher;
    }
}
