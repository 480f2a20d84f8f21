/*
 * Unchecked exception that carries a status message in its own field; equality, hash code and
 * string form all depend on that message alone, so two instances whose messages are equal, or both
 * null, compare equal.
 */
package app.errors;

public class AllPlisValidationException extends RuntimeException {

    private String statusMessage;

    /**
     * Construct an exception with a status message.
     */
    public AllPlisValidationException(String statusMessage) {
        // The message is not passed to RuntimeException, so getMessage() stays null; callers read
        // it through getStatusMessage.
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AllPlisValidationException that = (AllPlisValidationException) o;

        return statusMessage != null ? statusMessage.equals(that.statusMessage) : that.statusMessage == null;

    }

    @Override
    public int hashCode() {
        return statusMessage != null ? statusMessage.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AllPlisValidationException{" +
                "statusMessage='" + statusMessage + '\'' +
                '}';
    }
}
