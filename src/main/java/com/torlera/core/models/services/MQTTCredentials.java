package com.torlera.core.models.services;

/**
 * Connection data for the MQTT broker. user and password may be null, in which case the client
 * connects without authentication.
 */
public class MQTTCredentials {
    private final String host;
    private final int port;
    private final boolean sslEnabled;
    private final String user;
    private final String password;

    public MQTTCredentials(String host, int port, boolean sslEnabled, String user, String password) {
        this.host = host;
        this.port = port;
        this.sslEnabled = sslEnabled;
        this.user = user;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
