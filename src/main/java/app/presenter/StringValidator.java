/*
 * Single check reporting whether a string value passes validation.
 */
package app.presenter;

public interface StringValidator {
    boolean isValid(String value);
}
