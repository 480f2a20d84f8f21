/*
 * Turns branch search suggestions and a branch stock response into a flat list of display rows for
 * a branch picker. apply walks each suggestion and adds a heading row, then one row per branch.
 * Each branch row gets service badges from addPersistentBadges and availability from
 * fillBranchStock. The first argument sets the availability mode. A GetShoppingCartResponse checks
 * every cart line against branch stock, and any other value is cast to a String article number so
 * that only that one article is checked. Placeholder rows are added when a suggestion yields no
 * branches or when nothing was produced at all.
 */
package app.mapping;

import app.functions.BiMapper;
import app.shop.Localizer;
import app.shop.Tuple;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.BranchSearchSuggestion;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class BranchSearchMapper implements BiMapper<Object, Tuple, List<DisplayItem>> {
    @Inject
    public BranchSearchMapper() {
    }


    /**
     * Collects localized badge labels in a fixed order: sylarix24, then 24/7, then self-checkout.
     * The list is set only when at least one flag holds, so a branch with none of them leaves the
     * item's badges as they were.
     */
    private void addPersistentBadges(Branch branch, DisplayItem displayItem) {
        List<String> persistentBadges = new ArrayList<>();
        if (branch.isSylarix24()) {
            persistentBadges.add(Localizer.getString("sylarix24"));
        }
        if (branch.is247Branch()) {
            persistentBadges.add(Localizer.getString("branch_24_7"));
        }
        if (branch.isSelfCheckout()) {
            persistentBadges.add(Localizer.getString("branch_self_checkout"));
        }

        if (persistentBadges.size() > 0) {
            displayItem.setPersistentBadges(persistentBadges);
        }
    }

    /**
     * Starts the row as loading and disabled. Only a stock entry whose branch ID equals the
     * branch's plant replaces that state, so a branch missing from the response stays loading and
     * disabled.
     */
    private DisplayItem fillBranchStock(DisplayItem displayItem, BranchStockResponse stockResponse, Branch selectedBranch, Object stockData) {
        displayItem.setDetailLoading(true);
        displayItem.setEnabled(false);
        if (stockResponse.getBranchStock() != null) {
            for (BranchStockResponse.BranchStock stock : stockResponse.getBranchStock()) {
                if (!stock.getBranchID().equals(selectedBranch.getPlant())) {
                    continue;
                }
                // Counters are reset for each matching stock entry; articleStock is used only in
                // single-article mode.
                int positionsAvailable = 0;
                int articleStock = 0;
                for (BranchStockResponse.Product product : stock.getProducts()) {
                    for (BranchStockResponse.Article article : product.getArticles()) {
                        if (stockData instanceof GetShoppingCartResponse) {
                            for (GetShoppingCartResponse.Item item : ((GetShoppingCartResponse) stockData).getCart().getItems()) {
                                if (item.getArticle().equals(article.getNumber())) {
                                    // A cart line counts as available when its pu times its count
                                    // fits in the article's stock; for example, pu 10 and count 3
                                    // need a stock of at least 30.
                                    if ((item.getPu() * item.getCount()) <= article.getStock()) {
                                        positionsAvailable++;
                                    }
                                }
                            }
                        } else {
                            // Non-cart input is cast to String, so any other type here throws
                            // ClassCastException.
                            if (((String) stockData).equals(article.getNumber())) {
                                if (article.getStock() > 0) {
                                    positionsAvailable++;
                                }
                                // Keeps the stock of the last matching article, which is shown in
                                // the "available pcs" title.
                                articleStock = article.getStock();
                            }
                        }

                    }
                }
                String color;
                String title;
                boolean enabled;
                if (stockData instanceof GetShoppingCartResponse) {
                    GetShoppingCartResponse cart = (GetShoppingCartResponse) stockData;
                    // Grey when nothing is available, green when the count equals the number of
                    // cart lines, orange otherwise. For example, 2 of 3 lines available gives
                    // orange and a title formatted with 2 and 3.
                    if (positionsAvailable == 0) {
                        color = "#959595";
                    } else if (positionsAvailable == cart.getCart().getItems().size()) {
                        color = "#b9c900";
                    } else {
                        color = "#f27a00";
                    }
                    title = MessageFormat.format(Localizer.getString("click_collect_available_items"), positionsAvailable, cart.getCart().getItems().size());
                    // Cart rows stay selectable, while single-article rows are display-only.
                    enabled = true;
                } else {
                    if (positionsAvailable == 0) {
                        color = "#959595";
                    } else {
                        color = "#b9c900";
                    }
                    title = positionsAvailable == 0 ?
                            Localizer.getString("productdetail_availability_branch_notAvailable") :
                            MessageFormat.format(Localizer.getString("productdetail_availability_branch_available_pcs"), articleStock);
                    enabled = false;
                }
                displayItem.setDetailLoading(false)
                        .setDetailColor(color)
                        .setEnabled(enabled)
                        .setDetail1(title);
            }
        }
        return displayItem;
    }

    @Override
    public List<DisplayItem> apply(Object stockData, Tuple data) {
        // The tuple must hold the stock response at index 0 and the suggestion list at index 1;
        // both casts are unchecked.
        BranchStockResponse stockResponse = (BranchStockResponse) data.get(0);
        List<BranchSearchSuggestion> suggestions = (List<BranchSearchSuggestion>) data.get(1);

        List<DisplayItem> result = new ArrayList<>();

        boolean found;
        // found is reset for each suggestion, so the "no branches" row refers only to that
        // suggestion.
        for (BranchSearchSuggestion suggestion : suggestions) {
            found = false;
            DisplayItem displayItem = new DisplayItem()
                    .setType(DisplayItem.TYPE.HEADING)
                    .setTitle(suggestion.getHeading());
            result.add(displayItem);
            // The branch list takes precedence; the distance map is read only when the list is
            // null.
            if (suggestion.getBranchList() != null) {
                for (Branch branch: suggestion.getBranchList()) {
                    DisplayItem branchDisplayItem = new DisplayItem()
                            .setType(DisplayItem.TYPE.BRANCH)
                            .setTitle(branch.getBranch())
                            .setIdentifier1(branch.getPlant());
                    addPersistentBadges(branch, branchDisplayItem);
                    result.add(fillBranchStock(branchDisplayItem, stockResponse, branch, stockData));
                    found = true;
                }
            } else if (suggestion.getBranches() != null) {
                for (Map.Entry<Double, Branch> item : suggestion.getBranches().entrySet()) {
                    // The map key is the distance, formatted with at most two decimals; for
                    // example, 1.234 becomes "1.23" in the km subtitle.
                    Format format = new DecimalFormat("#.##");
                    displayItem = fillBranchStock(new DisplayItem()
                            .setType(DisplayItem.TYPE.BRANCH)
                            .setTitle(item.getValue().getBranch())
                            .setSubtitle(MessageFormat.format(Localizer.getString("nearby_branches_km"), format.format(item.getKey())))
                            .setIdentifier1(item.getValue().getPlant()), stockResponse, item.getValue(), stockData);
                    addPersistentBadges(item.getValue(), displayItem);
                    result.add(displayItem);
                    found = true;
                }
            }
            // A suggestion without a heading adds no error row when it has no branches.
            if (!found && suggestion.getHeading() != null) {
                result.add(new DisplayItem().setTitle(Localizer.getString("STR_SameDayDelivery_Error_Branches_Title")).setEnabled(false));
            }
        }
        // Every suggestion adds a heading row, so this fallback appears only when the suggestion
        // list itself is empty.
        if (result.size() == 0) {
            result.add(new DisplayItem().setTitle(Localizer.getString("branches_no_branches_found")).setEnabled(false));
        }
        return result;
    }
}
