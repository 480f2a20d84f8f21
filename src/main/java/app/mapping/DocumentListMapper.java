/*
 * Flattens a product's asset groups into a document list. Each group whose type is not "1", "2" or
 * "3" contributes a label row of type 0, followed by one row of type 1 for each entry in its data,
 * holding that entry's url. Groups keep their response order.
 */
package app.mapping;

import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.DocumentDisplayItem;

import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class DocumentListMapper implements Mapper<GetSingleProductDataResponse, List<DocumentDisplayItem>> {
    @Inject
    public DocumentListMapper() {
    }

    @Override
    public List<DocumentDisplayItem> apply(final GetSingleProductDataResponse product) {
        final List<DocumentDisplayItem> displayItemList = new ArrayList<DocumentDisplayItem>();
        for (final GetSingleProductDataResponse.Asset category : product.getAssets()) {
            // getType() is called without a null check, so every asset needs a non-null type.
            if (category.getType().equals("1") || category.getType().equals("2") || category.getType().equals("3")) {
                continue;
            }
            final DocumentDisplayItem categoryLabel = new DocumentDisplayItem();
            categoryLabel.setName(category.getLabel());
            categoryLabel.setType(0);
            displayItemList.add(categoryLabel);
            for (int i = 0; i < category.getData().size(); ++i) {
                final DocumentDisplayItem item = new DocumentDisplayItem();
                // Rows are numbered from 1 in data order: a group labelled "Manual" with two
                // entries gives "Manual 1" and "Manual 2".
                item.setName(category.getLabel() + " " + (i + 1));
                item.setUrl(category.getData().get(i).getUrl());
                item.setType(1);
                displayItemList.add(item);
            }
        }
        return displayItemList;
    }
}
