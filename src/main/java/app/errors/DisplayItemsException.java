/*
 * Unchecked exception that carries a list of display items for the code that catches it to show;
 * the list is stored as given, without a copy.
 */
package app.errors;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public class DisplayItemsException extends RuntimeException {

    private final List<DisplayItem> items;

    public DisplayItemsException(List<DisplayItem> items) {
        super();
        this.items = items;
    }

    public List<DisplayItem> getItems() {
        return items;
    }
}
