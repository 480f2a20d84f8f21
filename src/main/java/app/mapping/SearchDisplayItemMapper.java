/*
 * Turns a search response into a flat list of rows keyed by integer type: 0 for headers, 1 for
 * products, 2 for suggestions, corrections and permutations, and 3 for grouped results such as
 * categories. A null or empty result list gives an empty list, even when a trademark is present.
 * Rows follow response order. If any permutation result appears, a localized heading is inserted
 * at the front after the loop.
 */
package app.mapping;

import com.torlera.core.models.services.DoSearchResponse;
import com.torlera.core.models.views.SearchDisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class SearchDisplayItemMapper implements Mapper<DoSearchResponse, List<SearchDisplayItem>> {
    @Inject
    public SearchDisplayItemMapper() {
    }


    @Override
    public List<SearchDisplayItem> apply(DoSearchResponse doSearchResponse) {
        List<SearchDisplayItem> displayItems = new ArrayList<>();
        if (doSearchResponse.getSearchResult() != null && doSearchResponse.getSearchResult().size() > 0) {
            // The trademark header comes first unless a permutation heading is later inserted
            // ahead of it.
            if (doSearchResponse.getProtectedTrademark() != null) {
                SearchDisplayItem headerItem = new SearchDisplayItem();
                headerItem.setType(0);
                headerItem.setTitle(doSearchResponse.getProtectedTrademark());
                displayItems.add(headerItem);
            }

            boolean hasPermutation = false;
            for (DoSearchResponse.SearchResult searchResult : doSearchResponse.getSearchResult()) {
                SearchDisplayItem displayItem = new SearchDisplayItem();

                // A result type matched by none of the branches still yields a row, with only the
                // value and search term set.
                if ("PRODUCT".equals(searchResult.getResultType())) {
                    displayItem.setType(1);
                    // The label is preferred and the value is the fallback. Only type 2 rows trim
                    // the label.
                    displayItem.setTitle(searchResult.getLabel() != null ? searchResult.getLabel() : searchResult.getValue());
                    displayItem.setSubtitle(searchResult.getDescription());
                    displayItem.setSubtitle2(searchResult.getValue());
                    displayItem.setImageUrl(searchResult.getImage());

                } else if ("COMPRESSED".equals(searchResult.getResultType()) || "COMPRESSED_SPARE_PARTS".equals(searchResult.getResultType()) || "CATEGORY".equals(searchResult.getResultType())) {
                    displayItem.setType(3);
                    displayItem.setTitle(searchResult.getLabel() != null ? searchResult.getLabel() : searchResult.getValue());
                    displayItem.setImageUrl(searchResult.getImage());

                } else if ("DIDYOUMEAN".equals(searchResult.getResultType())|| "REPLACEMENT".equals(searchResult.getResultType())) {
                    displayItem.setType(2);
                    displayItem.setTitle(searchResult.getLabel() != null ? searchResult.getLabel().trim() : searchResult.getValue());

                } else if ("SEARCH_PERMUTATION".equals(searchResult.getResultType())) {
                    displayItem.setType(2);
                    displayItem.setTitle(searchResult.getLabel() != null ? searchResult.getLabel().trim() : searchResult.getValue());
                    hasPermutation = true;
                }

                displayItem.setValue(searchResult.getValue());
                displayItem.setSearchTerm(doSearchResponse.getSearchTerm());
                displayItems.add(displayItem);
            }

            if (hasPermutation) {
                SearchDisplayItem permutationHeader = new SearchDisplayItem();
                permutationHeader.setType(0);
                permutationHeader.setTitle(Localizer.getString("search_permutation_heading"));
                // Inserting at index 0 shifts every row down by one, so [trademark, result]
                // becomes [permutation heading, trademark, result].
                displayItems.add(0, permutationHeader);
            }
        }
        return displayItems;

    }

}
