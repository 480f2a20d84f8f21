/*
 * Unchecked exception that carries the Joda LocalTime judged invalid, which the catcher reads back
 * through getDateTime.
 */
package app.errors;

public class InvalidDateException extends RuntimeException {

	private final org.joda.time.LocalTime dateTime;

	public InvalidDateException(org.joda.time.LocalTime dateTime) {
        super();
	    this.dateTime = dateTime;
    }

	public org.joda.time.LocalTime getDateTime() {
		return dateTime;
	}
}
