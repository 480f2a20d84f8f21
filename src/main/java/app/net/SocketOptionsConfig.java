/*
 * Socket option settings: two getters, plus setters that return the config itself so calls can be
 * chained.
 */
package app.net;

import app.channel.ChannelConfigSource;

public interface SocketOptionsConfig extends ChannelConfigSource {
    boolean isAllowHalfClosure();

    int getSoLinger();

    SocketOptionsConfig setKeepAlive(boolean keepAlive);

    SocketOptionsConfig setAutoClose(boolean autoClose);

    SocketOptionsConfig setTcpNoDelay(boolean tcpNoDelay);

    SocketOptionsConfig setConnectTimeoutMillis(int connectTimeoutMillis);
}
