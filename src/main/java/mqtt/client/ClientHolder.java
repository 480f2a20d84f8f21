/*
 * Holds the client passed to the constructor in a private final field.
 */
package mqtt.client;

import b5.b_2;

public class ClientHolder {

    private final b_2 client;

    public ClientHolder(b_2 client) {
        this.client = client;
    }
}
