/*
 * Turns an approval order detail response into the ordered list of display items for the detail
 * screen. For each item group it adds a heading, one product row per item and a subtotal. An
 * overall total follows when there are several groups, then the add-to-cart button with its info
 * line, the order details and the ship-to and invoice addresses. apply stores the company's
 * shipping address field list in a field before toAddress reads it, so toAddress only works once
 * apply has set it. Prices, taxes and quantities are formatted by the shop helpers, each
 * SummaryInfo becomes a CartSummary through the injected builder, and all labels come from
 * Localizer keys.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetApprovalOrderDetailResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.CartSummary;
import com.torlera.core.models.views.SummaryInfo;
import com.torlera.core.models.views.approvaldetail.Address;
import com.torlera.core.models.views.approvaldetail.ApprovalDetailDisplayItem;
import com.torlera.core.models.views.approvaldetail.Button;
import com.torlera.core.models.views.approvaldetail.Detail;
import com.torlera.core.models.views.approvaldetail.Heading;
import com.torlera.core.models.views.approvaldetail.Info;
import com.torlera.core.models.views.approvaldetail.Product;
import com.torlera.core.models.views.approvaldetail.Sum;
import com.torlera.core.models.views.approvaldetail.Warn;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.contracts.ThemeColors;
import app.contracts.ValueResolver;
import app.functions.FourArgMapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.shop.PriceFormatter;
import javax.inject.Inject;

public class ApprovalOrderDetailMapper implements
        FourArgMapper<GetApprovalOrderDetailResponse, LoginResponse, ConfigResponse.CompanyConfig, List<ApprovalDetailDisplayItem>> {

    private final ValueResolver countryNames;
    private final ThemeColors theme;
    private final CartSummaryBuilder cartSummaryProvider;
    /**
     * Set on every apply call from the company config and read by toAddress, so it always holds
     * the list from the most recent call.
     */
    private List<ConfigResponse.ShippingAddressField> shippingAddressFields;

    @Inject
    public ApprovalOrderDetailMapper(ValueResolver addressValueProvider, ThemeColors theme, CartSummaryBuilder cartSummaryProvider) {
        this.countryNames = addressValueProvider;
        this.theme = theme;
        this.cartSummaryProvider = cartSummaryProvider;
    }

    private Address toAddress(GetApprovalOrderDetailResponse.Address orderAddress) {
        List<String> addressLines = new ArrayList<>();
        for (ConfigResponse.ShippingAddressField field : shippingAddressFields) {
            if ("name".equals(field.getInternalName())) {
                if (orderAddress.getName1() != null && orderAddress.getName1().length() > 0) {
                    addressLines.add(orderAddress.getName1());
                }
            } else if ("name2".equals(field.getInternalName())) {
                if (orderAddress.getName2() != null && orderAddress.getName2().length() > 0) {
                    addressLines.add(orderAddress.getName2());
                }
            } else if ("name3".equals(field.getInternalName())) {
                if (orderAddress.getName3() != null && orderAddress.getName3().length() > 0) {
                    addressLines.add(orderAddress.getName3());
                }
            } else if ("street".equals(field.getInternalName())) {
                if (orderAddress.getStreet() != null && orderAddress.getStreet().length() > 0) {
                    addressLines.add(orderAddress.getStreet());
                }
            } else if ("zip".equals(field.getInternalName())) {
                if (orderAddress.getPostalCode() != null && orderAddress.getPostalCode().length() > 0) {
                    addressLines.add(orderAddress.getPostalCode());
                }
            } else if ("city".equals(field.getInternalName())) {
                if (orderAddress.getCity() != null && orderAddress.getCity().length() > 0) {
                    addressLines.add(orderAddress.getCity());
                }
            } else if ("country".equals(field.getInternalName())) {
                if (orderAddress.getCountry() != null && orderAddress.getCountry().length() > 0) {
                    addressLines.add(countryNames.getString(orderAddress.getCountry()));
                }
            }
        }

        Address address = new Address();
        if (addressLines.size() > 0) {
            address.setLine1(addressLines.get(0));
            addressLines.remove(0);
        }

        StringBuilder line2 = new StringBuilder();
        for (String line : addressLines) {
            if (line != null) {
                // The separator goes only between values, never before the first one or after the
                // last one.
                if (line2.length() > 0) {
                    line2.append("<br/>");
                }
                line2.append(line);
            }
        }

        address.setLine2(line2.toString());

        return address;
    }

    @Override
    public List<ApprovalDetailDisplayItem> apply(
            GetApprovalOrderDetailResponse response,
            LoginResponse login,
            ConfigResponse.CompanyConfig companyConfig) {

        // This must run before toAddress is called further down, because toAddress reads this
        // field.
        shippingAddressFields = companyConfig.getShippingAddressFields();
        GetApprovalOrderDetailResponse.Requisition requisition = response.getRequisition();

        List<ApprovalDetailDisplayItem> items = new ArrayList<>();
        String currencyCode = requisition.getCurrencyCode();

        for (GetApprovalOrderDetailResponse.ItemGroup itemGroup : requisition.getItemGroups()) {
            // The status check sits inside the group loop, so for a NOT_VALID order one warning is
            // added ahead of every group's heading.
            if ("NOT_VALID".equals(response.getStatusCode())) {
                items.add(new Warn()
                        .setInfoText(Localizer.getString("approval_order_not_valid_description"))
                        .setIcon("web_warning"));
            }

            String title = Localizer.getString("approval_order_articles_heading_title");
            // The supplier name replaces the generic articles heading whenever it is non-null,
            // even when it is an empty string.
            if (itemGroup.getSupplierName() != null) {
                title = itemGroup.getSupplierName();
            }
            items.add(new Heading().setHeading(title));

            for (GetApprovalOrderDetailResponse.Item item : itemGroup.getItems()) {
                String tax = PriceFormatter.formatAmountOrPercent(item.getVat(), item.getAdditionalTax(), currencyCode);
                // The quantity is cast to int, so any fractional part is dropped before it is
                // formatted together with the packing and quantity units.
                String amountPerUnitText = AmountPickerUtils.formatAmountWithPackaging((int) item.getQuantity(), item.getPackingUnit(), item.getQuantityUnit());

                // The article number serves both as the shown text and as the row identifier, and
                // long-tail items are marked as not clickable.
                items.add(new Product()
                        .setTitle(item.getProductName())
                        .setDesignation(item.getDesignation())
                        .setArticleNumber(MessageFormat.format(Localizer.getString("subscription_detail_articlenumber"), item.getArticleNo()))
                        .setImageUrl(item.getNormalImage())
                        .setAmountPu(amountPerUnitText)
                        .setPrice(PriceDisplay.formatPriceIfVisible(item.getNetPricePC(), currencyCode))
                        .setTax(tax)
                        .setIdentifier(item.getArticleNo())
                        .setClickable(!item.isLongtail()));
            }

            // This is the group subtotal; unlike the overall total below, it does not set the
            // extra shipping cost hint flag.
            SummaryInfo summaryInfo = new SummaryInfo()
                    .setCurrency(currencyCode)
                    .setTotalNetPrice(itemGroup.getTotalNetPrice())
                    .setTotalGrossPrice(itemGroup.getTotalGrossPrice())
                    .setAdditionCostItems(itemGroup.getAdditionCostItems())
                    .setType(SummaryInfo.Type.SUBTOTAL);
            // The second argument is null here and for the overall total alike.
            CartSummary cartSummary = cartSummaryProvider.buildSummary(summaryInfo, null);

            items.add(new Sum()
                    .setCartSummary(cartSummary));
        }

        // An overall total is added only for two or more groups; with a single group its subtotal
        // is the only sum shown.
        if (response.getRequisition().getItemGroups().size() > 1) {
            SummaryInfo summaryInfo = new SummaryInfo()
                    .setCurrency(currencyCode)
                    .setHideExtraShippingCostHint(companyConfig.isHideExtraShippingCostHint())
                    .setTotalNetPrice(response.getRequisition().getTotalNetPrice())
                    .setTotalGrossPrice(response.getRequisition().getTotalGrossPrice())
                    .setAdditionCostItems(response.getRequisition().getAdditionCostItems())
                    .setType(SummaryInfo.Type.OVERALL_TOTAL);
            CartSummary cartSummary = cartSummaryProvider.buildSummary(summaryInfo, null);

            items.add(new Sum()
                    .setCartSummary(cartSummary));
        }

        // The button is always added, but it is disabled for NOT_VALID orders, in line with the
        // warnings above.
        items.add(new Button()
                .setEnabled(!"NOT_VALID".equals(response.getStatusCode()))
                .setLabel(Localizer.getString("approval_order_detail_add_to_cart"))
                .setIcon("ecommerce_shopcart_download"));

        items.add(new Info().setIcon("sylarix_information", theme.accentColor())
                .setInfoText(Localizer.getString("approval_order_detail_add_to_cart_info")));

        items.add(new Heading().setHeading(Localizer.getString("approval_order_details_title")));

        // The buyer's first and last name are filled into the localized name pattern.
        items.add(new Detail()
                .setTitle(Localizer.getString("approval_order_buyers_title"))
                .setDetail(MessageFormat.format(Localizer.getString("mywuerth_name_format"), requisition.getUser().getFirstName(),
                        requisition.getUser().getLastName())));

        String dateText = DateFormatter.formatDateShort(requisition.getRequestDeliveryDate(), "yyyy-MM-dd HH:mm:ss");
        items.add(new Detail()
                .setTitle(Localizer.getString("approval_order_date_title"))
                .setDetail(dateText));

        // Each optional detail is added only when its text is non-null and non-empty, so absent
        // values leave no empty row.
        if (requisition.getPaymentMethod() != null && requisition.getPaymentMethod().length() > 0) {
            items.add(new Detail()
                    .setTitle(Localizer.getString("order_approval_paymethode_title"))
                    .setDetail(requisition.getPaymentMethod()));

        }

        if (requisition.getCostUnit() != null && requisition.getCostUnit().length() > 0) {
            items.add(new Detail()
                    .setTitle(Localizer.getString("costunit_type_costunit"))
                    .setDetail(requisition.getCostUnit()));
        }

        if (requisition.getCustomerOrderNumber() != null && requisition.getCustomerOrderNumber().length() > 0) {
            items.add(new Detail()
                    .setTitle(Localizer.getString("approval_order_customer_order_number"))
                    .setDetail(requisition.getCustomerOrderNumber()));
        }

        if (requisition.getOrderRemark() != null && requisition.getOrderRemark().length() > 0) {
            items.add(new Detail()
                    .setTitle(Localizer.getString("approval_order_orderremark"))
                    .setDetail(requisition.getOrderRemark()));
        }

        // An address section, a heading plus the address, appears only when the first name line is
        // filled; the other address fields are not checked for this decision.
        if (requisition.getShipToAddress().getName1() != null && requisition.getShipToAddress().getName1().length() > 0) {
            items.add(new Heading().setHeading(Localizer.getString("approval_order_ship_to_address_title")));
            items.add(toAddress(requisition.getShipToAddress()));
        }

        if (requisition.getInvoiceToAddress().getName1() != null && requisition.getInvoiceToAddress().getName1().length() > 0) {
            items.add(new Heading().setHeading(Localizer.getString("approval_order_payment_address_title")));
            items.add(toAddress(requisition.getInvoiceToAddress()));
        }

        return items;
    }

}
