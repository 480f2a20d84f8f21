/*
 * Joins shutting down a channel's output with access to its socket option settings.
 */
package app.net;

public interface ConfigurableChannel extends OutputShutdownable {
    SocketOptionsConfig config();
}
