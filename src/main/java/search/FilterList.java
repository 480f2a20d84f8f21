package search;

import java.util.ArrayList;

/**
 * The dowel finder's filters in the order they are shown.
 */
public class FilterList extends ArrayList<Filter> {

    /**
     * Returns the filter with the given name, or null.
     */
    public Filter getFilter(String name) {
        for (Filter filter : this) {
            if (filter.getName().equals(name)) {
                return filter;
            }
        }
        return null;
    }

    /**
     * Joins the conditions of all filters with AND. Filters without a condition are left out.
     */
    public String toSql() {
        StringBuilder sql = new StringBuilder();
        for (Filter filter : this) {
            String condition = filter.getFilterType().toSql(filter);
            if (condition.length() > 0) {
                if (sql.length() > 0) {
                    sql.append(" AND ");
                }
                sql.append(condition);
            }
        }
        return sql.toString();
    }
}
