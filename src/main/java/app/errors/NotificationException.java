/*
 * Unchecked exception with no message or data; only its type tells the catcher what failed.
 */
package app.errors;

public class NotificationException extends RuntimeException {

    public NotificationException() {
        super();
    }
}
