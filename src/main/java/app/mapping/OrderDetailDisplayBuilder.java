/*
 * Builds the flat row list of an order detail screen from an order detail response. apply appends,
 * in this order, the order-number title, one header block of order data, up to two address blocks,
 * each delivery with its article rows, and then the not-delivered and delivery-irrelevant article
 * groups. Each row gets a numeric type by kind: 0 title, 1 header data, 2 address, 3 delivery and
 * 4 article. The injected state formatter supplies the state text and colour in the header. Empty
 * sources are left out instead of shown as blank rows.
 */
package app.mapping;

import app.functions.BiMapper;
import app.cart.BuyBoxTokenPresenter;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.OrderIconNames;
import app.shop.OrderStatusMapper;
import app.shop.PriceDisplay;
import app.shop.ToolTypeIcons;
import com.torlera.core.models.services.GetOrderDetailResponse;
import com.torlera.core.models.views.OrderDetailDisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public class OrderDetailDisplayBuilder implements BiMapper<GetOrderDetailResponse, String, List<OrderDetailDisplayItem>> {

  /**
   * Supplies the state description and colour indicator for the header's state row.
   */
  private final OrderStatusMapper stateFormatter;

  @Inject
  public OrderDetailDisplayBuilder(OrderStatusMapper stateFormatter) {
    this.stateFormatter = stateFormatter;
  }


  /**
   * Adds the prebuilt row only when its source value counts as present: null, an empty String, an
   * empty List and an Integer zero all count as absent, and other types are not checked. The
   * caller builds the row before this check, so its setters run either way.
   */
  private void addDataIfPresent(OrderDetailDisplayItem.Data data,
      List<OrderDetailDisplayItem.Data> list, Object source) {

    boolean present = source != null;
    present = present && !(source instanceof String && ((String) source).length() == 0);
    present = present && !(source instanceof List && ((List) source).size() == 0);
    present = present && !(source instanceof Integer && ((Integer) source) == 0);

    if (present) list.add(data);
  }

  /**
   * Article rows get type 4. The state line appears only for a non-null state, and a row is
   * clickable only when the product is online.
   */
  private OrderDetailDisplayItem.ArticleDisplayItem buildArticleItem(GetOrderDetailResponse.Article a) {

    String amountWithUnit = AmountPickerUtils.formatAmountWithPackaging(a.getAmount(), a.getPu(), a.getQuantityUnit());

    OrderDetailDisplayItem.ArticleDisplayItem displayItem = new OrderDetailDisplayItem.ArticleDisplayItem()
        .setTitle(a.getName())
        .setProductNo(a.getProductNo())
        .setArticleNoText(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), a.getProductNo()))
        .setDesignation(a.getDesignation())
        .setAmountText(amountWithUnit)
        .setImageUrl(a.getImageUrl())
        .setState(a.getState() != null ? MessageFormat.format(Localizer.getString("order_detail_articlce_state"), a.getState()) : null)
        .setClickable(a.isProductOnline())
        .setCostUnit(a.getCostUnit());
    displayItem.setType(4);

    return displayItem;
  }

  /**
   * Returns null for a null or empty article list, and every caller checks for that. Otherwise it
   * returns a counted title, such as "Positions (3)" for three articles, together with one article
   * row per input article in order.
   */
  private OrderDetailDisplayItem.ArticlesWithTitle buildArticlesWithTitle(
      List<GetOrderDetailResponse.Article> input, String inputTitle) {

    if (input != null && input.size() > 0) {
      String title = titleWithCount(inputTitle, input);
      final OrderDetailDisplayItem.TitleDisplayItem articleTitle = new OrderDetailDisplayItem.TitleDisplayItem()
          .setTitle(title)
          .setStyle("h3withSubtitle");
      articleTitle.setType(0);

      List<OrderDetailDisplayItem.ArticleDisplayItem> articles = new ArrayList<>();
      for (GetOrderDetailResponse.Article a : input) {
        articles.add(buildArticleItem(a));
      }
      return new OrderDetailDisplayItem.ArticlesWithTitle()
          .setTitleDisplayItem(articleTitle)
          .setArticleDisplayItems(articles);
    }

    // no articles
    return null;
  }

  /**
   * Looks up the given key in ToolTypeIcons and falls back to the icon stored under OTHER when the
   * key has no entry.
   */
  private String carrierIcon(String carrier) {
    String defaultIcon = ToolTypeIcons.toolTypeIcons.get("OTHER");
    String carrierIcon = ToolTypeIcons.toolTypeIcons.get(carrier);
    defaultIcon = carrierIcon != null ? carrierIcon : defaultIcon;

    return defaultIcon;
  }

  /**
   * A non-empty carrier gives the delivery title with number and carrier. Without a carrier, a
   * pickup contact point gives the pick-up title and anything else the no-carrier delivery title.
   */
  private String deliveryTitle(String currentNumber, String carrier, String contactPoint) {
    String title;
    if (carrier != null && !carrier.isEmpty()){
      title = MessageFormat.format(Localizer.getString("order_detail_delivery_title"), currentNumber, carrier);
    } else {
      if (isPickupBranch(contactPoint)) {
        title = MessageFormat.format(Localizer.getString("order_detail_pick_up_title"), currentNumber);
      } else {
        title = MessageFormat.format(Localizer.getString("order_detail_delivery_title_no_carrier"), currentNumber);
      }
    }
    return title;
  }

  /**
   * Joins lines with a newline between them and none at the end, so ["A", "B"] becomes "A\nB"; a
   * null list gives an empty string.
   */
  private String joinLines(List<String> listOfLines) {
    StringBuilder sb = new StringBuilder();
    if (listOfLines != null) {
      Iterator<String> iterator = listOfLines.iterator();

      while (iterator.hasNext()) {
        String s = iterator.next();
        sb.append(s);
        if (iterator.hasNext()) {
          sb.append("\n");
        }
      }
    }

    return sb.toString();
  }

  /**
   * Pickup contact points label the address as the pickup location; every other value, null
   * included, labels it as the shipping address.
   */
  private String addressTitle(String contactPoint) {
    String addressTitleKey = isPickupBranch(contactPoint) ? "STR_Summary_Pickup_At" : "shipping_address_title";
    return Localizer.getString(addressTitleKey);
  }

  /**
   * Appends the list size in parentheses, giving "Title (2)" for two articles; a null or empty
   * list keeps the bare title.
   */
  private String titleWithCount(String inputTitle, List<GetOrderDetailResponse.Article>input) {
    String title;
    if (input != null && input.size() > 0) {
      title = String.format("%s (%s)", inputTitle, input.size());
    } else {
      title = inputTitle;
    }
    return title;
  }

/**
 * Lists the five contact points that count as pickup at a branch. The constant is on the left of
 * each comparison, so a null contact point simply yields false.
 */
private boolean isPickupBranch(String contactPoint) {
    return "BRANCH_OFFICE".equals(contactPoint)
        || "BUBO_APP".equals(contactPoint)
        || "BUBO_SHOP".equals(contactPoint)
        || "CAC_APP".equals(contactPoint)
        || "CAC_SHOP".equals(contactPoint);
  }

  @Override
  public List<OrderDetailDisplayItem> apply(GetOrderDetailResponse response, String orderNo) {

    List<OrderDetailDisplayItem> displayItems = new ArrayList<>();

    // header title for order number
    displayItems.add(buildOrderNumberTitle(orderNo, response.getState()));
    // order header data
    displayItems.add(buildHeadData(response));

    // addresses
    List<OrderDetailDisplayItem.AddressDisplayItem> customerAddresses = buildAddressItems(response);
    displayItems.addAll(customerAddresses);

    // delivery items
    List<OrderDetailDisplayItem> deliveryItems = buildDeliveryItems(response);
    displayItems.addAll(deliveryItems);

    // articles which are not delivered or delivery irrelevant
    List<OrderDetailDisplayItem> undeliveredItems = buildUndeliveredItems(response);
    displayItems.addAll(undeliveredItems);

    return displayItems;
  }

  /**
   * The payment address is added only when it has at least one line; it carries one show-invoice
   * button of type 0 per invoice, in invoice order. The delivery address follows under the same
   * rule, and its title depends on the contact point.
   */
  List<OrderDetailDisplayItem.AddressDisplayItem> buildAddressItems(GetOrderDetailResponse response) {

    List<OrderDetailDisplayItem.AddressDisplayItem> addresses = new ArrayList<>();

    // payment address
    OrderDetailDisplayItem.AddressDisplayItem paymentAddress = new OrderDetailDisplayItem.AddressDisplayItem()
        .setTitle(Localizer.getString("approval_order_payment_address_title"))
        .setSubtitle(joinLines(response.getPaymentAddress()));

    List<OrderDetailDisplayItem.Button> buttons = new ArrayList<>();
    if (response.getInvoices() != null) {
      for (GetOrderDetailResponse.Invoice i : response.getInvoices()) {
        buttons.add(new OrderDetailDisplayItem.Button()
            .setButtonType(0)
            .setTitle(Localizer.getString("show_invoice"))
            .setIdentifier(i.getInvoiceNo())
            .setExternalUrl(i.getInvoiceUrl())
            .setIcon("ecommerce_bill_b"));
      }
    }

    paymentAddress.setButtons(buttons);

    paymentAddress.setType(2);
    if (response.getPaymentAddress() != null && response.getPaymentAddress().size() > 0) addresses.add(paymentAddress);

    // delivery address
    OrderDetailDisplayItem.AddressDisplayItem deliveryAddress = new OrderDetailDisplayItem.AddressDisplayItem()
        .setTitle(addressTitle(response.getContactPoint()))
        .setSubtitle(joinLines(response.getAddress()));

    deliveryAddress.setType(2);
    if (response.getAddress() != null && response.getAddress().size() > 0) addresses.add(deliveryAddress);

    return addresses;
  }

  /**
   * Each group, first not-delivered and then delivery-irrelevant, adds its title row followed by
   * its article rows, and is skipped entirely when it has no articles.
   */
  List<OrderDetailDisplayItem> buildUndeliveredItems(GetOrderDetailResponse response) {

    List<OrderDetailDisplayItem> undeliveredItems = new ArrayList<>();

    // undelivered articles
    String undeliveredHeading = Localizer.getString("order_detail_not_delivered");
    OrderDetailDisplayItem.ArticlesWithTitle notDelivered =
        buildArticlesWithTitle(response.getNotDeliveredArticles(), undeliveredHeading);
    if (notDelivered != null) {
      undeliveredItems.add(notDelivered.getTitleDisplayItem());
      undeliveredItems.addAll(notDelivered.getArticleDisplayItems());
    }

    // delivery irrelevant articles
    String deliveryIrrelevantHeading = Localizer.getString("order_detail_delivery_irrelevant");
    OrderDetailDisplayItem.ArticlesWithTitle deliveryIrrelevant =
        buildArticlesWithTitle(response.getDeliveryIrrelevantArticles(), deliveryIrrelevantHeading);
    if (deliveryIrrelevant != null) {
      undeliveredItems.add(deliveryIrrelevant.getTitleDisplayItem());
      undeliveredItems.addAll(deliveryIrrelevant.getArticleDisplayItems());
    }

    return undeliveredItems;
  }

  /**
   * Numbers deliveries from 1 in response order, so the second delivery is titled "2) " followed
   * by its delivery title. Each delivery row is directly followed by its own article rows.
   */
  List<OrderDetailDisplayItem> buildDeliveryItems(GetOrderDetailResponse response) {

    List<OrderDetailDisplayItem> displayItems = new ArrayList<>();

    Integer currentNumber = 1;
    for (GetOrderDetailResponse.Delivery d : response.getDeliveries()) {
      OrderDetailDisplayItem.DeliveryDisplayItem deliveryDisplayItem = new OrderDetailDisplayItem.DeliveryDisplayItem();
      deliveryDisplayItem.setType(3);
      String deliveryTitle = deliveryTitle(d.getDeliveryNo(), d.getCarrier(), response.getContactPoint());
      deliveryTitle = String.format("%s) %s", currentNumber, deliveryTitle);
      deliveryDisplayItem.setTitle(deliveryTitle);

      // Eligibility depends only on the order's contact point and state, so either every delivery
      // gets the buybox button or none does.
      boolean isAvailableForBuybox = BuyBoxTokenPresenter.isBuyBoxEligible(response.getContactPoint(), response.getState());

      // A null URL and an empty URL are both treated as absent, and each leaves out its button.
      // Buttons are added in the order tracking, buybox, delivery note.
      boolean hasTrackingUrl = d.getTrackingUrl() != null && !"".equals(d.getTrackingUrl());
      boolean hasPdf = d.getPdfUrl() != null && !"".equals(d.getPdfUrl());
      List<OrderDetailDisplayItem.Button> buttons = new ArrayList<>();
      if (hasTrackingUrl) {
        OrderDetailDisplayItem.Button trackingUrlButton = new OrderDetailDisplayItem.Button()
            .setButtonType(2)
            .setExternalUrl(d.getTrackingUrl())
            .setTitle(Localizer.getString("STR_OrderDetail_Track_Delivery"))
            .setIcon("sylarix_sendungsverfolgung");
        buttons.add(trackingUrlButton);
      }

      if (isAvailableForBuybox) {
        OrderDetailDisplayItem.Button buyboxButton = new OrderDetailDisplayItem.Button()
            .setButtonType(3)
            .setTitle(Localizer.getString("generate_buybox_token"))
            .setIcon("sylarix_qr_code");
        buttons.add(buyboxButton);
      }

      if (hasPdf) {
        OrderDetailDisplayItem.Button pdfButton = new OrderDetailDisplayItem.Button()
            .setButtonType(1)
            .setExternalUrl(d.getPdfUrl())
            .setIdentifier(d.getDeliveryNo())
            .setTitle(Localizer.getString("order_detail_show_delivery_note"))
            .setIcon("doc_binder_four");
        buttons.add(pdfButton);
      }
      deliveryDisplayItem.setButtons(buttons);

      List<OrderDetailDisplayItem.Step> steps = new ArrayList<>();
      // Each step's icon is looked up by step type in OrderIconNames.iconByStatus.
      for (GetOrderDetailResponse.Step s : d.getDeliverySteps()) {
        steps.add(new OrderDetailDisplayItem.Step()
            .setTitle(s.getText())
            .setDate(s.getDate())
            .setIcon(OrderIconNames.iconByStatus.get(s.getType()))
            .setReached(s.isReached()));
      }

      deliveryDisplayItem.setSteps(steps);

      displayItems.add(deliveryDisplayItem);

      // articles in delivery
      OrderDetailDisplayItem.ArticlesWithTitle items =
          buildArticlesWithTitle(d.getArticles(), Localizer.getString("order_detail_positions"));
      if (items != null) {
        displayItems.add(items.getTitleDisplayItem());
        displayItems.addAll(items.getArticleDisplayItems());
      }

      currentNumber++;
    }

    return displayItems;
  }

  /**
   * Header rows come in a fixed order: state, date, order number, purchaser, net value, cost unit,
   * payment details and order reason. Each is kept only if addDataIfPresent finds its source
   * present, and the last three are marked collapsible.
   */
  OrderDetailDisplayItem.HeadDataDisplayItem buildHeadData(GetOrderDetailResponse response) {

    OrderDetailDisplayItem.HeadDataDisplayItem displayItem = new OrderDetailDisplayItem.HeadDataDisplayItem()
        .setExpandTitle(Localizer.getString("order_detail_expand"))
        .setCollapseTitle(Localizer.getString("order_detail_collapse"));

    displayItem.setType(1);

    List<OrderDetailDisplayItem.Data> dataList = new ArrayList<>();
    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("sylarix_sendungsverfolgung")
            .setTitle(Localizer.getString("order_detail_state"))
            .setSubtitle(stateFormatter.describeState(response.getState(), false))
            .setColorIndicator(stateFormatter.iconForState(response.getState())),
        dataList,
        response.getState());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("time_calendar")
            .setTitle(Localizer.getString("order_detail_date"))
            .setSubtitle(DateFormatter.formatDateShort(response.getDate(), "yyyy-MM-dd")),
        dataList,
        response.getDate());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("doc_wboard_line")
            .setTitle(Localizer.getString("order_detail_requisition_number"))
            .setSubtitle(response.getOrderNo()),
        dataList,
        response.getOrderNo());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("user_single_a")
            .setTitle(Localizer.getString("approval_order_buyers_title"))
            .setSubtitle(response.getPurchaser()),
        dataList,
        response.getPurchaser());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("ecommerce_cash_a")
            .setTitle(Localizer.getString("order_detail_net_value"))
            .setSubtitle(PriceDisplay.formatPriceIfVisible(response.getNetValue(), response.getCurrency())),
        dataList,
        response.getNetValue());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("doc_papers")
            .setTitle(Localizer.getString("STR_COST_UNIT_COSTCENTER"))
            .setSubtitle(response.getCostUnit())
            .setCollapsible(true),
        dataList,
        response.getCostUnit());

    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon("ecommerce_bill_b")
            .setTitle(Localizer.getString("order_detail_payment_details"))
            .setSubtitle(response.getPaymentDetails())
            .setCollapsible(true),
        dataList,
        response.getPaymentDetails());

    // The icon for this row is chosen from the contact point through carrierIcon.
    addDataIfPresent(
        new OrderDetailDisplayItem.Data()
            .setIcon(this.carrierIcon(response.getContactPoint()))
            .setTitle(Localizer.getString("order_detail_order_reason"))
            .setSubtitle(response.getOrderReason())
            .setCollapsible(true),
        dataList,
        response.getOrderReason());

    displayItem.setDataList(dataList);

    return displayItem;
  }

  /**
   * A known order number fills the title pattern directly. Without one, the same pattern receives
   * a canceled text when the state is CANCELED, and a not-available text otherwise.
   */
  OrderDetailDisplayItem.TitleDisplayItem buildOrderNumberTitle(String orderNo, String orderStatus) {
    OrderDetailDisplayItem.TitleDisplayItem title = new OrderDetailDisplayItem.TitleDisplayItem()
        .setStyle("h1");
    title.setType(0);

    if (orderNo != null) {
      title.setTitle(MessageFormat.format(Localizer.getString("order_overview_order_number"), orderNo));
    } else {
      String canceledStatus = "CANCELED".equals(orderStatus) ? Localizer.getString("order_overview_order_number_canceled") : Localizer.getString("order_overview_order_number_not_available");
      title.setTitle(MessageFormat.format(Localizer.getString("order_overview_order_number"), canceledStatus));
    }

    return title;
  }

}
