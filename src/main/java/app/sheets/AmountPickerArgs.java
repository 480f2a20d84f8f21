/*
 * Carries the one required display item into an AmountPickerSheet. The constructor stores it in
 * the Bundle, build() attaches the Bundle to a new sheet, and bindArguments reads it back, failing
 * when it is absent.
 */
package app.sheets;

import android.os.Bundle;

import com.torlera.core.models.views.AmountPickerDisplayItem;

public final class AmountPickerArgs {
    private final Bundle args = new Bundle();

    public AmountPickerArgs(AmountPickerDisplayItem displayItem) {
        // Stored even when null; containsKey is then true and the sheet receives a null item.
        args.putSerializable("displayItem", displayItem);
    }

    public static final void bindArguments(AmountPickerSheet fragment) {
        Bundle args = fragment.getArguments();
        if(args != null) {
            if(args.containsKey("displayItem")) {
                fragment.item = (AmountPickerDisplayItem) args.getSerializable("displayItem");
            } else {
                // A missing displayItem is an error rather than a field left unset.
                throw new java.lang.IllegalStateException("required argument displayItem is not set");
            }
        } else {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public AmountPickerSheet build() {
        AmountPickerSheet fragment = new AmountPickerSheet();
        fragment.setArguments(args);
        return fragment;
    }
}
