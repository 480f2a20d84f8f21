/*
 * Describes one branch filter option as a type string, a display name and a checked state, and
 * provides fixed filter keys plus a lookup map of them; setters return this for chaining, and
 * equals and hashCode cover all three fields.
 */
package com.torlera.core.models.views;

import java.util.HashMap;
import java.util.Map;

public class BranchFilterItem {

    public static final String BRANCH_FILTER_SYLARIX24 = "sylarix24";
    public static final String BRANCH_FILTER_POWERDAYS = "powerdays";
    public static final String BRANCH_FILTER_BUYBOX = "buybox";
    public static final String BRANCH_FILTER_BRANCH247 = "branch247";


    /**
     * Maps each filter key to the same string, so get returns the key itself for a known filter
     * and null for anything else. The double-brace initializer builds an anonymous HashMap
     * subclass; final fixes only the reference, and the map stays modifiable.
     */
    public static final Map<String,String> BRANCH_FILTERS = new HashMap<String,String>()
    {{
        put(BRANCH_FILTER_SYLARIX24, BRANCH_FILTER_SYLARIX24);
        put(BRANCH_FILTER_POWERDAYS, BRANCH_FILTER_POWERDAYS);
        put(BRANCH_FILTER_BUYBOX, BRANCH_FILTER_BUYBOX);
        put(BRANCH_FILTER_BRANCH247, BRANCH_FILTER_BRANCH247);
    }};

    private String type;
    private String name;
    private boolean isChecked;

    /**
     * isChecked takes part in equality, so calling setChecked changes both the equals result and
     * the hashCode of the item.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BranchFilterItem taxItem = (BranchFilterItem) o;

        if (isChecked != taxItem.isChecked) return false;
        if (type != null ? !type.equals(taxItem.type) : taxItem.type != null) return false;
        return name != null ? name.equals(taxItem.name) : taxItem.name == null;

    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public BranchFilterItem setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    public BranchFilterItem setName(String name) {
        this.name = name;
        return this;
    }

    public BranchFilterItem setType(String type) {
        this.type = type;
        return this;
    }


    @Override
    public String toString() {
        return "BranchFilterItem{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
