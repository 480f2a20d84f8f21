package app.shop;

import com.google.common.eventbus.EventBus;

/**
 * Holds the app's one event bus, on which presenters and services post and receive BusEvents.
 */
public class EventBusHolder {

    private static final EventBus bus = new UniqueEventBus();

    public static EventBus getBus() {
        return bus;
    }
}
