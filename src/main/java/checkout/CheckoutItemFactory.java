/*
 * Builds one checkout row item of type 0 with an "h3" title style, whose subtitle falls back to a
 * placeholder text when nothing is selected; the checkout mappers call it for each field row.
 */
package checkout;

import com.torlera.core.models.views.CheckoutDisplayItem;

import app.functions.Function4;

import javax.inject.Inject;

/**
 * Factory for creating checkout items.
 */
public class CheckoutItemFactory implements Function4<String, String, String, String, CheckoutDisplayItem> {

    @Inject
    public CheckoutItemFactory() {
    }

    @Override
    public CheckoutDisplayItem apply(String title, String identifier, String selectedItemTitle, String invalidItemTitle) {
        // A null or empty selection gives the fallback, so apply("X", "id", "", "none") sets the
        // subtitle to "none".
        return new CheckoutDisplayItem()
                .setTitle(title)
                .setTitleStyle("h3")
                .setSubtitle(selectedItemTitle != null && selectedItemTitle.length() > 0 ? selectedItemTitle : invalidItemTitle)
                .setIdentifier(identifier)
                .setType(0);

    }
}
