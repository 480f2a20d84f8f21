package app.shop;

import com.torlera.core.models.views.CartDisplayItem.CartValidationItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

/**
 * ValidationItemList maintains a list of CartValidationItems.
 * Items are uniquely identified by their reference ID.
 */
public class ValidationItemList {

    private final List<CartValidationItem> items = new ArrayList<CartValidationItem>();

    @Inject
    public ValidationItemList() {
    }

    /**
     * Adds a new item to the list or replaces an existing item with the same reference ID.
     *
     * @param newItem The CartValidationItem to add or replace.
     */
    public void addOrReplace(CartValidationItem newItem) {
        // The first item whose non-null reference ID equals the new one is replaced in place,
        // keeping its position. Items with a null ID never match, so a new item with a null ID is
        // always appended.
        for (int i = 0; i < items.size(); i++) {
            CartValidationItem item = items.get(i);
            if (item.getReferenceId() != null && item.getReferenceId().equals(newItem.getReferenceId())) {
                items.set(i, newItem);
                return;
            }
        }
        items.add(newItem);
    }

    /**
     * Clears all items from the list.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Returns the list of CartValidationItems.
     *
     * @return The list of CartValidationItems.
     */
    public List<CartValidationItem> getItems() {
        // Returns the live list, so changes by the caller change this holder.
        return items;
    }

    /**
     * Removes an item by its reference ID.
     *
     * @param referenceId The reference ID of the item to remove.
     */
    public void removeByReferenceId(String referenceId) {
        removeAllByReferenceIds(Collections.singletonList(referenceId));
    }

    /**
     * Removes all items matching the given list of reference IDs.
     *
     * @param referenceIds The list of reference IDs to remove.
     */
    public void removeAllByReferenceIds(List<String> referenceIds) {
        // Removing through the iterator avoids ConcurrentModificationException. All matches are
        // removed. A null ID in the list removes items whose reference ID is null.
        Iterator<CartValidationItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CartValidationItem item = iterator.next();
            if (referenceIds.contains(item.getReferenceId())) {
                iterator.remove();
            }
        }
    }
}
