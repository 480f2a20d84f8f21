/*
 * Builds a same-day delivery card for one branch from a positional tuple: index 0 is the branch,
 * index 1 its stock articles, index 2 the product data responses. Each stock article is matched by
 * article number to the first product response that contains an article with the same number. Each
 * match becomes a disabled row with name, designation and a formatted article number. If any stock
 * article has no match, the whole mapping fails with UnknownErrorException instead of dropping
 * that article.
 */
package app.mapping;

import app.errors.UnknownErrorException;
import app.shop.Localizer;
import app.shop.Tuple;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.SameDayCombinationDisplayItem;
import app.functions.Mapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class SameDayCombinationMapper implements Mapper<Tuple, SameDayCombinationDisplayItem> {
    @Inject
    public SameDayCombinationMapper() {
    }

    @Override
    public SameDayCombinationDisplayItem apply(Tuple input) {
        // The tuple layout is fixed; a different element type at any of these indices fails with a
        // ClassCastException.
        final Branch branch = (Branch) input.get(0);
        final List<BranchStockResponse.Article> branchArticles = (List<BranchStockResponse.Article>) input.get(1);
        final List<GetSingleProductDataResponse> articles = (List<GetSingleProductDataResponse>) input.get(2);

        SameDayCombinationDisplayItem displayItem = new SameDayCombinationDisplayItem();
        displayItem.setPlant(branch.getPlant());
        // The pattern is formatted with an empty argument and then trimmed, so "Delivery from {0}"
        // becomes "Delivery from".
        displayItem.setBranchTitle(MessageFormat.format(Localizer.getString("order_sameday_combination_delivery"), "").trim());
        displayItem.setBranchName(branch.getBranch());


        List<DisplayItem> products = new ArrayList<>();
        for(BranchStockResponse.Article branchArticle : branchArticles) {
            GetSingleProductDataResponse responseArticle = null;
            for(GetSingleProductDataResponse article : articles) {
                for(GetSingleProductDataResponse.Article single : article.getArticles()) {
                    // The inner break only exits the article loop; the null check below exits the
                    // response loop, so the first matching response wins.
                    if(branchArticle.getNumber().equals(single.getNumber())) {
                        responseArticle = article;
                        break;
                    }
                }

                if(responseArticle != null) {
                    break;
                }
            }

            if(responseArticle != null) {
                DisplayItem individual = new DisplayItem();
                individual.setTitle(responseArticle.getName());
                individual.setSubtitle(responseArticle.getDesignation());
                // The article number shown comes from the matched response, not from the branch
                // stock entry.
                individual.setSubtitle2(MessageFormat.format(Localizer.getString("applications_wiperfinder_article_nr_abbreviation"), responseArticle.getNumber()));
                // Product rows are display-only and cannot be selected.
                individual.setEnabled(false);

                products.add(individual);
            } else {
                throw new UnknownErrorException();
            }
        }

        displayItem.setProducts(products);

        return displayItem;
    }
}
