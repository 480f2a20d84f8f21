/*
 * Static setter that assigns BottomSheetHost.eventSink from outside the class, which works because
 * both are in the same package.
 */
package dialogs;

public final class BottomSheetHostInjector {
    /**
     * Writes the package-private field that BottomSheetHost.androidInjector returns.
     */
    public static void injectEventSink(final BottomSheetHost instance,
                                       final dagger.android.DispatchingAndroidInjector<Object> eventSink) {
        instance.eventSink = eventSink;
    }
}
