/*
 * Passes a list of accessory items to an AccessoriesSheet through its argument Bundle. The builder
 * stores the list under "accessoryDisplayItems", build() attaches the Bundle to a new sheet, and
 * bindArguments copies the list back into the sheet's field.
 */
package app.sheets;

import android.os.Bundle;

import com.torlera.core.models.views.AccessoryDisplayItem;

import java.util.ArrayList;

public final class AccessoriesArgs {
    private final Bundle args = new Bundle();

    public AccessoriesArgs() {
    }

    public static final void bindArguments(AccessoriesSheet fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
            // The key is optional; without it accessoryItems keeps its current value, which is
            // null on a fresh sheet.
            if(args.containsKey("accessoryDisplayItems")) {
                fragment.accessoryItems = (java.util.ArrayList<AccessoryDisplayItem>) args.getSerializable("accessoryDisplayItems");
            }
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    /**
     * A null list is not stored, so the key stays absent and bindArguments skips it.
     */
    public AccessoriesArgs withAccessoryDisplayItems(
            java.util.ArrayList<AccessoryDisplayItem> accessoryItemdisplayItems) {
        if(accessoryItemdisplayItems != null) {
            args.putSerializable("accessoryDisplayItems", accessoryItemdisplayItems);
        }
        return this;
    }

    public AccessoriesSheet build() {
        AccessoriesSheet fragment = new AccessoriesSheet();
        fragment.setArguments(args);
        return fragment;
    }
}
