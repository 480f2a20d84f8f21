package app.contracts;

public interface LocationChecker {

    /**
     * True when the device's location service is switched on.
     */
    boolean isEnabled();
}
