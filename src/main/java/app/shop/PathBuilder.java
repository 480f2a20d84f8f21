/*
 * Joins parts in one StringBuilder, with the separator only between parts, so
 * appendAll("branches", null, "x") gives "branches/x". Chained calls return the same mutable
 * instance.
 */
package app.shop;

/**
 * Joins path parts with a separator, "/" unless given. Null parts are left out.
 */
public class PathBuilder {

    private final String separator;
    private final StringBuilder path = new StringBuilder();

    public PathBuilder() {
        this("/");
    }

    public PathBuilder(String separator) {
        this.separator = separator;
    }

    public PathBuilder append(String part) {
        if (part != null) {
            // An empty first part leaves the length at zero, so the part after it gets no leading
            // separator.
            if (path.length() > 0) {
                path.append(separator);
            }
            path.append(part);
        }
        return this;
    }

    public PathBuilder appendAll(String... parts) {
        if (parts != null) {
            for (String part : parts) {
                append(part);
            }
        }
        return this;
    }

    public String build() {
        return path.toString();
    }
}
