/*
 * Maps identifier strings, each optionally suffixed with a store type after an underscore, to
 * display items. Each item gets a resolved title and a button image URL from the FlagUrls map,
 * looked up first by the full string and then by the bare identifier.
 */
package app.mapping;

import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.contracts.ValueResolver;
import app.functions.Mapper;
import app.shop.FlagUrls;
import javax.inject.Inject;

public class DisplayItemMapper implements Mapper<List<String>,List<DisplayItem>> {

    private final ValueResolver labelResolver;

    @Inject
    public DisplayItemMapper(ValueResolver labelResolver) {
        this.labelResolver = labelResolver;
    }

    /**
     * Returns the value of the first entry, in the map's iteration order, whose key contains the
     * identifier as a substring, or "" when none matches.
     */
    private String findButtonImageUrl(String identifier) {
        String imageUrl = "";
        for(Map.Entry<String, String> entry : FlagUrls.getFlagUrls().entrySet()) {
            if (entry.getKey().contains(identifier)) {
                imageUrl = entry.getValue();
                break;
            }
        }
        return imageUrl;
    }

    @Override
    public List<DisplayItem> apply(List<String> identifiers) {
        List<DisplayItem> displayItems = new ArrayList<>();
        for(String identifierWithStoreTypes : identifiers) {
            String identifier;
            String storeType;
            // Only the first two underscore-separated parts are used: "ab_cd" gives identifier
            // "ab" and store type "cd", and "ab_cd_ef" gives the same while dropping "ef".
            if (identifierWithStoreTypes.contains("_")) {
                storeType = identifierWithStoreTypes.split("_")[1];
                identifier = identifierWithStoreTypes.split("_")[0];
            } else {
                storeType = "";
                identifier = identifierWithStoreTypes;
            }
            String displayText = labelResolver.resolve(identifier, storeType);
            // With a store type present, the resolved store type name is appended in parentheses
            // after the title.
            if (storeType.length() > 0) {
                displayText += " (" + labelResolver.getString(storeType) + ")";
            }
            String imageUrl = findButtonImageUrl(identifierWithStoreTypes);
            if (imageUrl.length() == 0) {
                // to load shop image when store type isn't defined
                imageUrl = findButtonImageUrl(identifier);
            }
            // identifier1 keeps the full input string, store type included, so the item still
            // points back to the original entry.
            displayItems.add(new DisplayItem().setTitle(displayText).setIdentifier1(identifierWithStoreTypes).setButton1ImageUrl(imageUrl));
        }
        return displayItems;
    }
}
