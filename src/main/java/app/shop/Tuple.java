/*
 * Holds a fixed, ordered list of values of any types, with value-based equality and hashing.
 */
package app.shop;

import java.util.ArrayList;
import java.util.List;

// Usage:
// Tuple tuple = new Tuple("key", "value")
// tuple.get(0) => "key"
// tuple.get(1) => "value"
// tuple.get(2) => null
public class Tuple {

    /**
     * Raw list of the constructor arguments in the order given; null entries are kept.
     */
    private final List items = new ArrayList();

    public Tuple(Object... objects) {
        for (Object o : objects) {
            items.add(o);
        }
    }

    /**
     * An index past the end gives null; a negative index makes ArrayList throw. The cast is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    public <T> T get(int i) {
        if (items.size() <= i) {
            return null;
        }
        return (T) items.get(i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tuple tuple = (Tuple) o;

        // Equality compares the lists element by element, and hashCode uses the same list, so
        // equal tuples hash alike.
        return items != null ? items.equals(tuple.items) : tuple.items == null;

    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Tuple{" +
                "list=" + items +
                '}';
    }
}
