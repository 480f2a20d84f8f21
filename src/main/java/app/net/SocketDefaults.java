/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only object.
 */
package app.net;

public final class SocketDefaults {
    public static final SocketDefaults INSTANCE = new SocketDefaults();

    private SocketDefaults() {
    }
}
