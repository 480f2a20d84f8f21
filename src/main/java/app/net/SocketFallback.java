/*
 * Holds no state; the private constructor makes INSTANCE the single shared object.
 */
package app.net;

public final class SocketFallback {
    public static final SocketFallback INSTANCE = new SocketFallback();

    private SocketFallback() {
    }
}
