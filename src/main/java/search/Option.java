/*
 * Holds one choice for an OptionFilter. The three shorter constructors all delegate to the
 * four-argument main one, filling in false for selected and null for value where these are not
 * given. The two disclaimer ids are set only by the constructor that takes them and have no
 * setters.
 */
package search;

/**
 * One choice of an OptionFilter: its label, the value that its SQL compares, an image and, for
 * substrates, a disclaimer text with headline. Resource ids of -1 mean none.
 */
public class Option {

    private final String label;
    private final boolean selected;
    /**
     * Typed as Object, so the code that reads it decides how to compare it. It is null from every
     * constructor except the main one.
     */
    private final Object value;
    private final int backgroundResource;
    private int disclaimerText = -1;
    private int disclaimerHeadline = -1;

    /**
     * Passing selected as true makes OptionFilter.addOption move the filter's selection to this
     * option.
     */
    public Option(String label, boolean selected, Object value, int backgroundResource) {
        this.label = label;
        this.selected = selected;
        this.value = value;
        this.backgroundResource = backgroundResource;
    }

    public Option(String label, boolean selected, int backgroundResource) {
        this(label, selected, null, backgroundResource);
    }

    public Option(String label, int backgroundResource) {
        this(label, false, null, backgroundResource);
    }

    /**
     * An option built this way is never selected and has no value. Only here do the disclaimer ids
     * leave -1.
     */
    public Option(String label, int disclaimerText, int disclaimerHeadline, int backgroundResource) {
        this(label, false, null, backgroundResource);
        this.disclaimerText = disclaimerText;
        this.disclaimerHeadline = disclaimerHeadline;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public Object getValue() {
        return value;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getDisclaimerText() {
        return disclaimerText;
    }

    public int getDisclaimerHeadline() {
        return disclaimerHeadline;
    }
}
