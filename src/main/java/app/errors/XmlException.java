package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class XmlException extends RuntimeException {

    public XmlException() {
        super();
    }
}
