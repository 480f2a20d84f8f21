package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class VoucherException extends RuntimeException {

    public VoucherException() {
        super();
	}
}
