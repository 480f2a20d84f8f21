/*
 * Turns FendeMex cart items into the article list of a check-coupon request, one article per cart
 * item in list order. Positions are 1-based strings. Every article carries the same plant and the
 * unit ST, and its quantity comes from the item's amount and purchase unit through
 * AmountPickerUtils. An empty cart gives an empty list.
 */
package app.mapping;

import app.shop.AmountPickerUtils;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponRequest;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class FendeMexCouponArticleMapper {
  @Inject
  public FendeMexCouponArticleMapper() {
  }


  public List<FendeMexCheckCouponRequest.Article> buildCheckCouponArticles(List<FendeMexCartItem> cartItems, String plant) {
    List<FendeMexCheckCouponRequest.Article> articles = new ArrayList<>();
    int counter = 1;
    for (FendeMexCartItem cartItem : cartItems) {
      FendeMexCheckCouponRequest.Article article = new FendeMexCheckCouponRequest.Article();
      article.setPosition(String.valueOf(counter));
      article.setPlant(plant);
      article.setArticleNumber(cartItem.getArticleNumber());
      article.setQuantityUnit("ST");
      article.setQuantity(AmountPickerUtils.calculatePackagedQuantity(cartItem.getAmount(), cartItem.getPu()));
      articles.add(article);
      counter++;
    }

    return articles;
  }
}
