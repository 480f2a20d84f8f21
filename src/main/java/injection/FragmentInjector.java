package injection;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector {
    public FragmentInjector() {
    }

    /**
     * Sets the dispatcher returned by androidInjector. Until this runs, androidInjector returns null.
     */
    public static void injectDispatcher(InjectingFragment instance, DispatchingAndroidInjector<Object> dispatcher) {
        instance.injector = dispatcher;
    }
}
