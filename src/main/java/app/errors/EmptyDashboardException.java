/*
 * A runtime exception built with no message or cause and identified only by its class.
 */
package app.errors;

public class EmptyDashboardException extends RuntimeException {

    public EmptyDashboardException() {
        super();
    }
}
