/*
 * Static helpers: a shared identity Function, argument checks that throw or return the value
 * unchanged so they can be used inline, and three-way comparisons for int and long.
 */
package util;

import io.reactivex.rxjava3.functions.Function;

public final class ObjectUtils {

    static final Function<Object, Object> IDENTITY = new IdentityFunction();

    static final class IdentityFunction implements Function<Object, Object> {
        @Override
        public Object apply(Object v) {
            return v;
        }
    }
    public ObjectUtils() {
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static int checkPositive(int value, String paramName) {
        // Zero is also rejected: checkPositive(0, "count") throws with "count > 0 required but it
        // was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }

    public static int compareInt(int a, int b) {
        // Comparing rather than returning a - b avoids overflow; with a = Integer.MIN_VALUE and b
        // = 1, the difference wraps to a positive value.
        return a < b? -1: a > b? 1: 0;
    }

    public static int compareLong(long a, long b) {
        return a < b? -1: a > b? 1: 0;
    }
}
