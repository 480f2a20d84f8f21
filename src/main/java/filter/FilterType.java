package filter;

import search.Filter;

/**
 * Die Klasse repräsentiert einen Filter.
 *
 */
abstract public class FilterType {

    protected boolean enabled = false;

    /**
     * Returns an SQL condition for the given filter, or an empty string when the filter sets none.
     */
    abstract public String toSql(Filter filter);

}
