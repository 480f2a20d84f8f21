/*
 * Unchecked exception with no message or data; its type alone signals the failure.
 */
package app.errors;

public class MessageException extends RuntimeException {

    public MessageException() {
        super();
    }
}
