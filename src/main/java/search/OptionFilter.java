package search;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter with a list of options of which one is selected. Index 0 is "not specified".
 */
public class OptionFilter extends Filter {

    private final List<Option> options = new ArrayList<>();
    private int selectedIndex = 0;

    public OptionFilter(String name) {
        super(name);
    }

    /**
     * An option added as selected becomes the selection.
     */
    public void addOption(Option option) {
        options.add(option);
        if (option.isSelected()) {
            selectedIndex = options.size() - 1;
        }
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public Option getSelectedOption() {
        return options.get(selectedIndex);
    }
}
