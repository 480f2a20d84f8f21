/*
 * Holds one branch entry as plain values: a code, a label, a title, a subtitle and two string
 * lists, all set once in the constructor and read through getters, with no setters.
 */
package app.ui;

import java.util.List;

public class NearbyBranchEntry {
    private String code;
    private String label;
    private String title;
    private String subtitle;
    private List<String> items;
    private List<String> options;

    /**
     * Keeps the caller's lists themselves rather than copies, so changes the caller makes later
     * show through getItems and getOptions.
     */
    public NearbyBranchEntry(String code, String label, String title, String subtitle, List<String> items, List<String> options) {
        this.code = code;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.options = options;

    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getCode() {
        return code;
    }

    public List<String> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getOptions() {
        return options;
    }
}
