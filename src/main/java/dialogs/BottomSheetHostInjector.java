package dialogs;

public final class BottomSheetHostInjector {
    /**
     * Writes the package-private field that BottomSheetHost.h1 returns.
     */
    public static void injectEventSink(final BottomSheetHost instance,
                                       final te.c_2<Object> eventSink) {
        instance.eventSink = eventSink;
    }
}
