/*
 * Pairs a filter value string with an enabled flag and gives the pair value equality.
 */
package com.torlera.core.models.presenters;

public class FilterValue {
    private String value;
    private boolean enabled;

    public FilterValue(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    /**
     * Equal only when both enabled and value match, with two null values counting as equal; for
     * example ("red", true) differs from ("red", false).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FilterValue that = (FilterValue) o;

        if (enabled != that.enabled) {
            return false;
        }
        return value != null ? value.equals(that.value) : that.value == null;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects share a hash: a null value
        // contributes 0, then the result is multiplied by 31 and enabled adds 1.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
