/*
 * Checked I/O exception for channel failures, with a message and optionally the underlying cause.
 */
package app.net;

import java.io.IOException;

public final class ChannelIoException extends IOException {
    public ChannelIoException(String message) {
        super(message);
    }

    public ChannelIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
