/*
 * Builds the nearby-branch list for click and collect, with stock details for either a single
 * article number or a whole shopping cart. apply unpacks a stock response and a distance-to-branch
 * map from the tuple and emits a heading. It then adds one message row per null-branch sentinel
 * key, or one branch row per real branch, which applyStockDetail fills with an availability text,
 * a colour and an enabled flag. A loading placeholder stands in when no row was produced, and an
 * openings-hint section always ends the list.
 */
package app.mapping;

import app.contracts.DeviceInfo;
import app.functions.Function4;
import app.shop.Localizer;
import app.shop.Tuple;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDisplayItem;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class BranchDisplayMapper implements Function4<DeviceInfo.Platform, ConfigResponse.CompanyConfig, Tuple, Object, List<BranchDisplayItem>> {
    @Inject
    public BranchDisplayMapper() {
    }


  /**
   * Marks the row as loading, then looks for the stock entry whose branch ID equals the branch
   * plant. Only such a match replaces the loading state with detail, so a null or non-matching
   * branch stock leaves the row loading. articleOrCart must be a cart response or an
   * article-number String; any other type throws ClassCastException once a matching stock article
   * is reached.
   */
  private void applyStockDetail(BranchDisplayItem item, BranchStockResponse stockResponse, Branch branch, Object articleOrCart) {
    item.setShowDetailLoading(true);

    if (stockResponse.getBranchStock() != null) {
      // Set when an article of the same product holds a cart quantity that its own article could
      // not; it is never reset afterwards, so one such case is enough to set it.
      boolean otherBranchHasEnoughStock = false; // for products where article number is the same but pu are different
      for (BranchStockResponse.BranchStock branchStock : stockResponse.getBranchStock()) {

        if (branchStock.getBranchID().equals(branch.getPlant())) { // branch stock item found
          int availableCount = 0; // for cart content
          int directStock = 0; // for product detail

          for (BranchStockResponse.Product bsp : branchStock.getProducts()) {

            for (BranchStockResponse.Article a : bsp.getArticles()) {

              if (articleOrCart instanceof GetShoppingCartResponse) { // this is a cart article

                List<GetShoppingCartResponse.Item> cartItems = ((GetShoppingCartResponse) articleOrCart).getCart().getItems();

                // merge cart items with the same article number
                List<GetShoppingCartResponse.Item> mergedItems = new ArrayList<>();
                // The merge is rebuilt for every stock article. A cart item is folded into the
                // first earlier entry with the same article number but a different item UUID, by
                // adding its count to that entry; otherwise it becomes an entry of its own.
                for (GetShoppingCartResponse.Item cartItem : cartItems) {

                  boolean isCombined = false;
                  for (GetShoppingCartResponse.Item mergedItem: mergedItems) {
                    if (mergedItem.getArticle().equals(cartItem.getArticle()) && !mergedItem.getItemUUID().equals(cartItem.getItemUUID())) {
                      // item with the same artnr
                      mergedItem.setCount(mergedItem.getCount() + cartItem.getCount());
                      isCombined = true;
                      break;
                    }
                  }

                  if (!isCombined) {
                    mergedItems.add(cartItem);
                  }

                }

                for (GetShoppingCartResponse.Item mergedItem: mergedItems) {

                  if (mergedItem.getArticle().equals(a.getNumber())) { // this item is contained in the cart
                    int purchaseUnit = mergedItem.getPu();
                    // Stock is compared in single pieces: a purchase unit of 10 and a count of 3
                    // need 30 pieces, so a stock of 25 is not enough, and the product's other
                    // articles are checked for 30 instead.
                    int articlesInCart = purchaseUnit * mergedItem.getCount();
                    if (articlesInCart <= a.getStock()) {
                      availableCount++;
                    } else {
                      // not enough stock here, check if another stock might be available
                      List<BranchStockResponse.Article> sameArticles = bsp.getArticles();
                      for (BranchStockResponse.Article sameArticle : sameArticles) {
                        if (articlesInCart <= sameArticle.getStock()) {
                          otherBranchHasEnoughStock = true;
                        }
                      }
                    }
                  }
                }
              } else { // this is a concrete article
                // Only articles equal to the given number count. availableCount rises once per
                // matching article with positive stock, and directStock keeps the stock of the
                // last matching article.
                if (((String) articleOrCart).equals(a.getNumber())) {
                  if (a.getStock() > 0) {
                    availableCount++;
                  }
                  directStock = a.getStock();
                }
              }
            }
          }

          String detailTxt;
          String detailIcon;
          boolean isEnabled = false;

          // The colour compares available merged items with the unmerged cart size: with 3 cart
          // items, 3 available gives green, 1 gives orange and 0 stays gray. The text reports the
          // same two numbers.
          if (articleOrCart instanceof GetShoppingCartResponse) { // this is a cart item
            List<GetShoppingCartResponse.Item> cartItems = ((GetShoppingCartResponse) articleOrCart).getCart().getItems();
            detailIcon = "#959595"; // gray
            if (availableCount != 0) {
              if (availableCount == cartItems.size()) {
                detailIcon = "#b9c900"; // green
              } else {
                detailIcon = "#f27a00"; // orange
              }
            }

            detailTxt = MessageFormat.format(Localizer.getString("click_collect_available_items"),
                availableCount, cartItems.size());

            isEnabled = true;
          } else {
            // A single article has only two colours: gray with no positive stock, green otherwise;
            // the text shows the piece count.
            detailIcon = "#959595"; // gray
            if (availableCount != 0) {
              detailIcon = "#b9c900";
            }

            detailTxt = MessageFormat.format(Localizer.getString("productdetail_availability_branch_available_pcs"),
                directStock);

            isEnabled = false; // branch cannot be selected in product detail
          }

          item.setShowDetailLoading(false)
              .setDetailColor(detailIcon)
              .setEnabled(isEnabled)
              .setDetail(detailTxt)
              .setOtherArticleWouldBeAvailable(otherBranchHasEnoughStock);

        }
      }
    }
  }

  @Override
  public List<BranchDisplayItem> apply(DeviceInfo.Platform platform, ConfigResponse.CompanyConfig config, Tuple input, Object articleOrCart) {

    // The tuple must hold the stock response at index 0 and a map from distance to branch at index
    // 1; both casts are unchecked. A null map yields only the headings, the loading row and the
    // hint.
    BranchStockResponse stockResponse = (BranchStockResponse) input.get(0);
    Map<Double, Branch> branchHashMap = (Map<Double, Branch>) input.get(1);

    List<BranchDisplayItem> result = new ArrayList<>();

    result.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_HEADING, Localizer.getString("branches_nearby_title"), null, null, null, null));

    if (branchHashMap != null) {
      for (Map.Entry<Double, Branch> entry : branchHashMap.entrySet()) {
        Branch branch = entry.getValue();

        // A null branch is a sentinel. Key -1 adds a location-unavailable message, with separate
        // wording on Android, and key -2 adds a missing-permission message. Any other key adds
        // nothing.
        if (branch == null) {
          // nil branche
          if (entry.getKey().equals(-1d)) {
            // gps not available

            if (platform == DeviceInfo.ANDROID) {
              result.add(
                  new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                      Localizer.getString("GPS_UNAVAILABLE_HINT_ANDROID"),
                      null,
                      "no_location_found",
                      Localizer.getString("branch_settings_button"),
                      null)
              );
            } else {
              result.add(
                  new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                      Localizer.getString("GPS_UNAVAILABLE_HINT"),
                      null,
                      "no_location_found",
                      Localizer.getString("branch_settings_button"),
                      null)
              );
            }

          } else if (entry.getKey().equals(-2d)) {
            // keine gps permission
            result.add(
                new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_MESSAGE_WITH_TITLE,
                    Localizer.getString("branch_location_perm_expl_message"),
                    null,
                    "identifier_no_permission",
                    Localizer.getString("branch_settings_button"),
                    null)
            );
          }

        } else {
          BranchDisplayItem item = new BranchDisplayItem().setType(BranchDisplayItem.ITEMTYPE.TYPE_CLICKCOLLECT);
          // Shows the distance with up to two decimals and no trailing zeros; for example, 12.3456
          // becomes 12.35 and 3.0 becomes 3.
          DecimalFormat df = new DecimalFormat("#.##");

          item.setTitle(branch.getBranch())
              .setIdentifier(branch.getPlant())
              .setShowSylarix24Badge(branch.isSylarix24())
              .setShowSelfCheckoutBadge(branch.isSelfCheckout())
              .setShow247BranchBadge(branch.is247Branch())
              .setSubtitle(branch.getZip() + " " + branch.getLocation())
              .setSubtitle2(MessageFormat.format(Localizer.getString("nearby_branches_km"), df.format(entry.getKey())));

          applyStockDetail(item, stockResponse, branch, articleOrCart);

          result.add(item);
        }
      }
    }

    // Size 1 means only the first heading is present, because the map was null or produced no
    // rows, so a loading row fills the section.
    if (result.size() == 1) {
      result.add(new BranchDisplayItem().setType(BranchDisplayItem.ITEMTYPE.TYPE_LOADING));
    }

    result.add(new BranchDisplayItem(BranchDisplayItem.ITEMTYPE.TYPE_HEADING, Localizer.getString("branches_nearby_openings_hint_title"), null, null, null, null));

    BranchDisplayItem openingsHint = new BranchDisplayItem();
    openingsHint.setType(BranchDisplayItem.ITEMTYPE.TYPE_OPENINGS_HINT);
    openingsHint.setSubtitle(Localizer.getString("branches_nearby_openings_hint_no_coupon"));

    result.add(openingsHint);

    return result;
  }
}
