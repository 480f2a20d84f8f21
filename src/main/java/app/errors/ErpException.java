/*
 * Unchecked exception with an optional detail message held in its own field; equals, hashCode and
 * toString are all based on that message, and two null messages count as equal.
 */
package app.errors;

public class ErpException extends RuntimeException {

    private String detailMessage;

    /**
     * Construct an exception with an empty detail message.
     */
    public ErpException() {
    }

    /**
     * Construct an exception with a detail message.
     */
    public ErpException(String detailMessage) {
        // The text is not handed to RuntimeException, so getMessage() stays null and only
        // getDetailMessage returns it.
        this.detailMessage = detailMessage;
    }

    /**
     * Get the detail message.
     */
    public String getDetailMessage() {
        return detailMessage;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ErpException that = (ErpException) object;

        // The getClass check makes an instance of a subclass never equal to one of this class,
        // even when the messages match.
        return getDetailMessage() != null ? getDetailMessage().equals(that.getDetailMessage()) : that.getDetailMessage() == null;

    }

    @Override
    public int hashCode() {
        return getDetailMessage() != null ? getDetailMessage().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErpException{" +
                "detailMessage='" + detailMessage + '\'' +
                '}';
    }
}
