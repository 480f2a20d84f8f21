/*
 * Stateless single-instance type; callers use INSTANCE because construction is private.
 */
package app.net;

public final class SocketStub {
    public static final SocketStub INSTANCE = new SocketStub();

    private SocketStub() {
    }
}
