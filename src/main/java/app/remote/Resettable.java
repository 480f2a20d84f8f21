/*
 * Declares a single reset method for components whose state can be cleared on demand.
 */
package app.remote;

public interface Resettable {

    void reset();
}
