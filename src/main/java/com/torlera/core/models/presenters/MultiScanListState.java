/*
 * Holds the rows shown in a multi-scan list plus the EAN of the one row to update. Its @Inject
 * constructor lets a dependency injector create an empty instance, which the chaining setters then
 * fill.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.views.MultipleProductDisplayItem;
import java.util.List;
import javax.inject.Inject;

public class MultiScanListState {
    @Inject
    public MultiScanListState() {
    }

    private List<MultipleProductDisplayItem> displayItems;
    /**
     * Null unless set; a single String, so only one EAN can be held for update at a time.
     */
    private String eanToUpdate;

    public List<MultipleProductDisplayItem> getDisplayItems() {
        return displayItems;
    }

    public String getEanToUpdate() {
        return eanToUpdate;
    }

    public MultiScanListState setDisplayItems(List<MultipleProductDisplayItem> displayItems) {
        this.displayItems = displayItems;
        return this;
    }

    public MultiScanListState setEanToUpdate(String eanToUpdate) {
        this.eanToUpdate = eanToUpdate;
        return this;
    }
}
