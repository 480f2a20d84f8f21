package app.errors;

/**
 * Holds the rejected date value, which getDateTime returns unchanged.
 */
public class InvalidDateException extends RuntimeException {

	private final org.joda.time.o_2 dateTime;

	public InvalidDateException(org.joda.time.o_2 dateTime) {
        super();
	    this.dateTime = dateTime;
    }

	public org.joda.time.o_2 getDateTime() {
		return dateTime;
	}
}
