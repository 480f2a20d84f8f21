/*
 * Argument guards: requireNotNull returns its argument so a check can sit inside an assignment,
 * and requireTrue throws IllegalArgumentException with the given message.
 */
package util;

/**
 * Argument checks that throw with the argument's name.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T requireNotNull(T object, String name) {
        if (object == null) {
            throw new NullPointerException(name + " must not be null.");
        }
        return object;
    }

    public static void requireTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
