package search;

import filter.FilterType;

/**
 * One criterion of the dowel finder, named after the articles column it tests. Its FilterType
 * turns the current selection into SQL.
 */
abstract public class Filter {

    protected final String name;
    protected FilterType filterType;

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }
}
