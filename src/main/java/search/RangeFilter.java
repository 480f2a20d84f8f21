/*
 * Holds a numeric criterion: its bounds, its comparison operator, and the resource ids of its
 * description and unit. Only the user's value can change after construction.
 */
package search;

/**
 * A filter with a value between min and max that is compared with its operator. -1 means no value
 * set.
 */
public class RangeFilter extends Filter {

    private final int min;
    private final int max;
    private final String operator;
    private final int description;
    private final int unit;
    /**
     * Starts at -1, so a new filter has no value until setValue is called. setValue stores
     * whatever it gets without comparing it to min or max.
     */
    private int value = -1;

    public RangeFilter(String name, int min, int max, String operator, int description, int unit) {
        super(name);
        this.min = min;
        this.max = max;
        this.operator = operator;
        this.description = description;
        this.unit = unit;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getOperator() {
        return operator;
    }

    public int getDescription() {
        return description;
    }

    public int getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
