/*
 * Maps login catalogs to display rows, with the catalog name as title and the id as identifier,
 * keeping only catalogs where both are present.
 */
package app.mapping;

import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.DisplayItem;

import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CatalogMapper implements Mapper<List<LoginResponse.Catalog>, List<DisplayItem>> {
    @Inject
    public CatalogMapper() {
    }


    @Override
    public List<DisplayItem> apply(List<LoginResponse.Catalog> catalogs) {
        List<DisplayItem> displayItems = new ArrayList<>();
        for (LoginResponse.Catalog catalog : catalogs) {
            DisplayItem displayItem = new DisplayItem();
            displayItem.setTitle(catalog.getName());
            displayItem.setIdentifier1(catalog.getId());
            // The row is built first but added only when both name and id are non-null. Skipped
            // catalogs leave no gap in the output.
            if (catalog.getName() != null && catalog.getId() != null) {
                displayItems.add(displayItem);
            }
        }

        return displayItems;
    }

}
